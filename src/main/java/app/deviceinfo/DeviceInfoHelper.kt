/*
 * Gathers app, hardware, locale, storage, memory and network attributes into one string-keyed map
 * and passes it to a caller's callback, and also provides two small UI helpers. fetchDeviceInfo
 * builds the map on the calling thread and invokes the callback once with it. openUrl sends a URL
 * through the router and puts one specific route behind a login check. dismissAndFinish dismisses
 * a view and then finishes its activity. The object keeps no state between calls.
 */
package app.deviceinfo

import account.login.check.LoginValidator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.format.DateFormat
import android.view.View
import app.photo.DeviceProfile
import app.webview.BaseWebView
import com.lorvodex.android.xhscomm.router.Routers
import xy.utils.device.BuildVersionCheck
import xy.utils.device.ChannelHelper
import xy.utils.device.DeviceUtils
import xy.utils.device.DisplayUtils
import xy.utils.device.FileUtils
import xy.utils.device.NetworkUtils2
import xy.utils.device.ViewUtils
import java.util.TimeZone

object DeviceInfoHelper {

    @SuppressLint("AppUtilsSuggestion")
    @Suppress("DEPRECATION")
    private fun collectDeviceInfo(application: Application): Map<String, Any?> {
        // 收集设备参数
        val params = HashMap<String, Any?>()
        val packageName = application.packageName
        // If the lookup throws NameNotFoundException, the keys written before the throw stay in
        // the map and the rest of this block is skipped, so appName, appVersion or buildNumber may
        // be absent.
        try {
            val name = application.applicationInfo.loadLabel(application.packageManager).toString()
            params["appVersion"] = BuildVersionCheck.getVersionName(application)
            params["buildNumber"] = BuildVersionCheck.getVersionCode(application).toString()
            params["appName"] = name
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        params["appMarket"] = ChannelHelper.getChannel(application)
        params["deviceName"] = "${Build.MODEL} ${Build.BRAND}"
        // deviceId and uniqueId come from two separate calls to the same getter.
        params["deviceId"] = DeviceUtils.getDeviceId()
        params["systemName"] = "Android"
        params["systemVersion"] = Build.VERSION.RELEASE
        params["brand"] = Build.BRAND
        params["bundleId"] = packageName
        params["uniqueId"] = DeviceUtils.getDeviceId()
        params["deviceLocale"] = DeviceProfile.getLocale(application)
        params["deviceCountry"] = DeviceProfile.getCountry(application)
        params["deviceModel"] = Build.MODEL
        // The float font scale is widened to Double, so 1.15f becomes a Double value.
        params["fontScale"] = application.resources.configuration.fontScale.toDouble()
        val keyguardManager = application
            .getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The value is KeyguardManager.isKeyguardSecure as reported by the system.
        params["isPinOrFingerprintSet"] = keyguardManager.isKeyguardSecure
        params["manufacturer"] = Build.MANUFACTURER
        // If building the WebView user agent throws a RuntimeException, the JVM http.agent
        // property is used, or an empty string when that property is null.
        try {
            params["userAgent"] = BaseWebView.getUserAgent(application)
        } catch (e: RuntimeException) {
            params["userAgent"] = System.getProperty("http.agent") ?: ""
        }
        params["timezone"] = TimeZone.getDefault().id
        params["isEmulator"] = DeviceProfile.isEmulator()
        params["isTablet"] = DeviceProfile.isTablet(application)
        params["is24Hour"] = DateFormat.is24HourFormat(application.applicationContext)
        params["carrier"] = NetworkUtils2.getNetworkOperatorName()
        // A null capacity or free-space result becomes 0L, so these two keys always hold a Long.
        params["totalDiskCapacity"] = FileUtils.getTotalDiskCapacity() ?: 0L
        params["freeDiskStorage"] = FileUtils.getFreeDiskStorage() ?: 0L
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // getMemoryInfo fills the passed object in place, and also returns that same filled
        // instance.
        val memoryInfo = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
        params["totalMemory"] = memoryInfo.totalMem.toDouble()
        // 这里的 appMarket 与上面写入的值一致
        params["appMarket"] = ChannelHelper.getChannel(application)
        params["deviceScreenWidth"] = DisplayUtils.getScreenWidth()
        params["deviceScreenHeight"] = DisplayUtils.getScreenHeight()
        // Install ids, not available on Android — placeholders
        params["idfa"] = ""
        params["idfv"] = ""

        params["imei"] = DeviceUtils.getIMEIId(application)

        return params
    }

    fun fetchDeviceInfo(
        application: Application,
        callback: (Map<String, Any?>) -> Unit
    ) {
        // The callback runs synchronously, before fetchDeviceInfo returns.
        callback(collectDeviceInfo(application))
    }

    fun openUrl(activity: Activity, url: String, callback: () -> Unit) {
        // The callback fires before any login check or navigation.
        callback()
        when(url) {
            "redtop://post_new_note" -> {
                // Only this exact URL string is routed from inside the block passed to
                // withLoginCheck.
                LoginValidator.withLoginCheck(activity) {
                    val target = url

                    val navigator = Routers.build(target)
                    navigator.open(activity)
                }
            }
            else -> {
                // Every other URL, including an empty one, is built and opened directly without a
                // login check.
                val target = url

                val navigator = Routers.build(target)
                navigator.open(activity)
            }
        }
    }

    fun dismissAndFinish(view: View, activity: Activity) {
        // The view is dismissed before the activity finishes.
        ViewUtils.dismiss(view, activity)
        activity.finish()
    }
}
