package app.push.type

import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.lorvodex.utils.XYUtilsCenter

/**
 * Checks that the app may show notifications before a screen that relies on them goes on.
 */
class PushTypeChecker private constructor() {

    /**
     * True when notifications are allowed. Otherwise the system's notification settings of this
     * app are opened for the user to turn them on, and false is returned: the caller goes on when
     * its screen resumes.
     */
    fun check(type: NotifyType): Boolean {
        val app = XYUtilsCenter.getApp()
        if (NotificationManagerCompat.from(app).areNotificationsEnabled()) {
            return true
        }
        app.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, app.packageName)
                .putExtra(EXTRA_NOTIFY_TYPE, type.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        return false
    }

    companion object {
        private const val EXTRA_NOTIFY_TYPE = "notify_type"

        val checker: PushTypeChecker by lazy { PushTypeChecker() }
    }
}
