/*
 * Answers device questions: whether this is a listed Huawei model or has a Huawei posture sensor,
 * whether the screen size class is large or bigger, and whether an activity came from another app.
 * Each lookup returns false or an empty string instead of throwing.
 */
package app.keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.lorvodex.utils.XYUtilsCenter

object DeviceHelper {

    private fun getReferrer(activity: Activity): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return ""
        }

        return try {
            val activityClass = Class.forName("android.app.Activity")
            // Reads Activity's private mReferrer field by reflection; a missing field, denied
            // access or null value all give an empty string.
            val sReferrer = activityClass.getDeclaredField("mReferrer")
            sReferrer.isAccessible = true
            val referrer = sReferrer.get(activity)
            referrer?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        return isHuaweiSpecialModel()
    }

    private fun isHuaweiSpecialModel(): Boolean {
        // Names compare case-insensitively, and the posture feature is checked only when no listed
        // model matches.
        return Build.MANUFACTURER.equals("HUAWEI", true) && (
                Build.MODEL.equals("RLI-AN00", true)
                        || Build.MODEL.equals("RLI-N29", true)
                        || Build.MODEL.equals("TAH-AN00", true)
                        || Build.MODEL.equals("TAH-N29", true)
                        || Build.MODEL.equals("TAH-N29m", true)
                        || Build.MODEL.equals("TAH-AN00m", true)
                        || Build.MODEL.equals("RHA-N29m", true)
                        || Build.MODEL.equals("RHA-AN00m", true)
                        || hasPostureSensor(XYUtilsCenter.getApplication()))
    }

    private fun hasPostureSensor(context: Context?): Boolean {
        return try {
            context?.packageManager?.hasSystemFeature("com.huawei.hardware.sensor.posture")
                ?: false
        } catch (throwable: Throwable) {
            false
        }
    }

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        // Infix and binds tighter than >=, so only the size bits are compared: large or xlarge
        // gives true, normal gives false.
        return context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun isFromExternalReferrer(activity: Activity): Boolean {
        val referrerUrl = getReferrer(activity)
        // Example: referrer com.other.app with package app.keyboard gives true; an empty referrer
        // or one containing the own package gives false.
        return referrerUrl.isNotEmpty() && !referrerUrl.contains(activity.packageName)
    }
}
