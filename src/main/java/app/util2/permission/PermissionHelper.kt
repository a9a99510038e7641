package app.util2.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Whether the app holds a runtime permission.
 */
object PermissionHelper {

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for [permissions] from the Activity or Fragment [target] (app.core.common.permission does
     * the asking); any other target is granted only what it already holds.
     */
    @JvmStatic
    fun requestPermissions(target: Any, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        val activity = when (target) {
            is Fragment -> target.activity
            is android.app.Fragment -> target.activity
            is Activity -> target
            else -> null
        }
        when {
            activity != null -> app.core.common.permission.PermissionHelper.requestPermission(activity, permissions, onGranted, onDenied)
            // A plain Context cannot ask, but what is already held is granted.
            target is Context && permissions.all { hasPermission(target, it) } -> onGranted()
            else -> onDenied()
        }
    }
}
