package app.core.common.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runtime permissions: whether one is held, and asking the user for several at once.
 */
object PermissionHelper {

    private val requestCount = AtomicInteger()

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs [onGranted] when every one of [permissions] is held, asking the user for the missing
     * ones first, else [onDenied]: when any is refused, the request is dismissed, or the activity
     * cannot take an answer (it is no ComponentActivity).
     */
    @JvmStatic
    fun requestPermission(activity: Activity, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (permissions.all { isPermissionGranted(activity, it) }) {
            onGranted()
            return
        }
        val registry = (activity as? ComponentActivity)?.activityResultRegistry
        if (registry == null) {
            onDenied()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = registry.register(
            "permission_request#" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            // One answer per request: the key is released before the callbacks run.
            launcher?.unregister()
            if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
        }
        launcher.launch(permissions)
    }
}
