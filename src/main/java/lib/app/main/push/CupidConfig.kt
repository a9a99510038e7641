/*
 * Registers the notification channel that push notifications are posted to.
 */
package lib.app.main.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.lorvodex.top.R

/**
 * Push setup: the notification channel that the app's pushes are shown in.
 */
object CupidConfig {

    /**
     * From API 26 on, a notification appears in this channel only if it is posted with this id.
     */
    const val PUSH_CHANNEL_ID = "push"

    fun init(app: Application) {
        // Notification channels exist only from API 26. On older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PUSH_CHANNEL_ID,
                app.getString(R.string.push_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.setShowBadge(true)
            app.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
