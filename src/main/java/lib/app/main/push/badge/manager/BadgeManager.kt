package lib.app.main.push.badge.manager

import android.app.Application
import androidx.core.app.NotificationManagerCompat

/**
 * The launcher's badge on the app icon counts the push notifications the app still shows; with the
 * app in front they count as seen, so a refresh clears them and the badge with them.
 */
object BadgeManager {

    fun refresh(app: Application) {
        NotificationManagerCompat.from(app).cancelAll()
    }
}
