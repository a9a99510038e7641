package xy.utils.device

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.pm.PackageInfoCompat
import com.lorvodex.utils.XYUtilsCenter

/**
 * The platform level and this app's build: version, debug flag and user agent.
 */
object BuildVersionCheck {

    @JvmStatic
    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * The per-thread process listing that the CPU readers run exists from Oreo on.
     */
    @JvmStatic
    fun isSupported(): Boolean = isAtLeastOreo()

    @JvmStatic
    fun isDebug(): Boolean =
        XYUtilsCenter.getApplication()?.let { it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false

    @JvmStatic
    fun isDebugBuild(): Boolean = isDebug()

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    @JvmStatic
    fun versionCode(context: Context): Int = getVersionCode(context)

    /**
     * The platform's HTTP agent followed by this app's name and version.
     */
    @JvmStatic
    fun getUserAgent(): String {
        val base = System.getProperty("http.agent") ?: "Android ${Build.VERSION.RELEASE}"
        val version = XYUtilsCenter.getApplication()?.let { getVersionName(it) } ?: ""
        return "$base RedTop/$version"
    }
    @JvmStatic
    fun isDebugMode(): Boolean = isDebug()

    @JvmStatic
    fun getPackageName(): String = XYUtilsCenter.getApp().packageName
}
