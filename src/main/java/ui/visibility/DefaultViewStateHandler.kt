package ui.visibility

import androidx.lifecycle.Lifecycle
import com.lorvodex.redplayer.v2.RedVideoView
import app.media.player.pool.RedMediaPlayerPool

/**
 * Pauses the player while its screen is in the background, plays on when it comes back (unless the
 * user had paused it), and releases it when the screen is destroyed, with the players the pool
 * keeps for reuse.
 */
open class DefaultViewStateHandler : ViewStateHandler {

    override fun handleLifecycleEvent(view: RedVideoView, event: Lifecycle.Event) {
        val player = view.currentPlayer() ?: return
        when (event) {
            Lifecycle.Event.ON_PAUSE -> player.passivePause()
            Lifecycle.Event.ON_RESUME -> player.resume()
            Lifecycle.Event.ON_DESTROY -> {
                player.release()
                RedMediaPlayerPool.clear()
            }
            else -> Unit
        }
    }
}
