package app.widgets.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.telnono.search.R

/**
 * After a follow: when the app's notifications are off, asks to turn them on so that the followed
 * user's news reach the device; the positive button opens the app's settings.
 */
object FollowNotifyDialog {

    fun show(activity: Activity) {
        if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.follow_notify_message)
            .setPositiveButton(R.string.follow_notify_open) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.follow_notify_later, null)
            .show()
    }
}
