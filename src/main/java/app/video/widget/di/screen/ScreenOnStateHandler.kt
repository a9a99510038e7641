package app.video.widget.di.screen

import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import com.lorvodex.redplayer.v2.RedVideoView
import ui.visibility.DefaultViewStateHandler

/**
 * Keeps the screen on while the video's screen is in front: the wake lock is held from resume to
 * pause or destroy; the player itself follows the screen as [DefaultViewStateHandler] does. A null
 * power manager (the service was not found) leaves the screen to the system.
 */
class ScreenOnStateHandler(private val powerManager: PowerManager?) : DefaultViewStateHandler() {

    @Suppress("DEPRECATION")
    private val wakeLock: PowerManager.WakeLock? by lazy {
        powerManager?.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "RedVideo:ScreenOn")
                ?.apply { setReferenceCounted(false) }
    }

    override fun handleLifecycleEvent(view: RedVideoView, event: Lifecycle.Event) {
        super.handleLifecycleEvent(view, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> if (view.currentPlayer() != null) wakeLock?.acquire()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> wakeLock?.takeIf { it.isHeld }?.release()
            else -> Unit
        }
    }
}
