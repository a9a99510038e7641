/*
 * Reports permission state to callers as a JsonObject. Here result 0 means the check ran, and
 * "value" carries "granted" or "denied". checkLocationPermission checks fine location only.
 * checkPermission checks any permission name the caller supplies and returns result -1 when that
 * name is null.
 */
package app.deviceinfo

import android.Manifest
import android.app.Activity
import app.core.common.permission.PermissionHelper
import com.google.gson.JsonObject

class PermissionBridge {
    fun checkLocationPermission(activity: Activity, callback: (JsonObject) -> Unit) {
        val result = JsonObject()
        // The result is 0 whether the permission is granted or not; the answer is carried in
        // "value".
        if (!PermissionHelper.isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            result.addProperty("result", 0)
            result.addProperty("value", PermissionValues.DENIED)
        } else {
            result.addProperty("result", 0)
            result.addProperty("value", PermissionValues.GRANTED)
        }
        callback.invoke(result)
    }

    fun checkPermission(activity: Activity, data: String?, callback: (JsonObject) -> Unit) {
        val result = JsonObject()
        // With no permission name, "value" holds an error message instead of a permission state.
        if (data == null) {
            result.addProperty("result", -1)
            result.addProperty("value", "data is null")
            callback.invoke(result)
            return
        }else {
            // data is passed unchanged as the permission name to check.
            val isPermitted = PermissionHelper.isPermissionGranted(activity, data)
            if (isPermitted) {
                result.addProperty("result", 0)
                result.addProperty("value", PermissionValues.GRANTED)
            } else {
                result.addProperty("result", 0)
                result.addProperty("value", PermissionValues.DENIED)
            }
            callback.invoke(result)
        }
    }

    /**
     * Named companion, so the constants can be referenced as PermissionValues.GRANTED as well as
     * through the class.
     */
    companion object PermissionValues {
        const val GRANTED = "granted"
        const val DENIED = "denied"
        const val NEVER_ASK_AGAIN = "never_ask_again"
    }
}
