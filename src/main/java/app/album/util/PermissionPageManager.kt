/*
 * Sends the user to a screen where this app's permissions can be changed. It picks a
 * vendor-specific security or permission activity from the device manufacturer string, and
 * otherwise uses the standard application-details settings page. jumpPermissionPage is the only
 * public entry point. Each branch either starts an explicit component or intent action, or,
 * through launchPackage, starts the launcher activity of an installed helper package. When a
 * branch's activity cannot be found or started, it falls back to openAppDetails, so that method is
 * the shared last resort for every route.
 */
package app.album.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.lorvodex.xhs.album.R
import ui.toast.ToastUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PermissionPageManager(private val mContext: Context) {

    private val TAG = "PermissionPageManager"

    /**
     * Fixed package name passed to vendor permission editors as the target app. It is also the
     * action string of the Intent built in the component-based branches, whereas openAppDetails
     * uses mContext.packageName.
     */
    private val packageName = "com.lorvodex.xhs"

    fun jumpPermissionPage() {
        val name = Build.MANUFACTURER
        AlbumLog.debugWithTag(TAG, "jumpPermissionPage --- name : $name")
        // Matching is exact and case-sensitive against Build.MANUFACTURER. A manufacturer string
        // that differs from a listed one only in letter case falls through to else and opens the
        // app details page.
        when (name) {
            "Xiaomi" -> openMiuiPermissionEditor()
            "Meizu" -> openMeizuSecurity()
            "samsung" -> openSamsungDefault()
            "HUAWEI" -> openHuaweiSettings()
            "LG" -> openLgSettings()
            "OPPO" -> openColorOsSafeCenter()
            "vivo" -> openVivoIcaller()
            "Sony" -> openSonyCta()
            "Coolpad" -> openCoolpadSecurity()
            else -> openAppDetails()
        }
    }

    /**
     * Chooses the editor activity by the version name read from miuiVersion. "V6" and "V7" open
     * one activity and "V8" and "V9" open another in the same security-center package. Any other
     * value, such as "V10", goes straight to openAppDetails.
     */
    private fun openMiuiPermissionEditor() {
        val rom = miuiVersion

        AlbumLog.debugWithTag(TAG, "goMiaoMiManager --- rom : ${rom!!}")

        var intent = Intent()

        // Only ActivityNotFoundException is caught here, so any other failure from startActivity
        // propagates to the caller of jumpPermissionPage.
        try {
            when (rom) {
                "V6", "V7" -> {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                    )
                    // extra_pkgname tells the editor which app to show. It carries the fixed
                    // packageName field, not the running context's package.
                    intent.putExtra("extra_pkgname", packageName)
                    mContext.startActivity(intent)
                }

                "V8", "V9" -> {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", packageName)

                    mContext.startActivity(intent)
                }

                else -> openAppDetails()
            }
        } catch (e: ActivityNotFoundException) {
            openAppDetails()
        }

    }

    /**
     * Opens a fixed settings activity by explicit component. Any exception, whether a missing
     * activity or a permission error, shows an error toast and then falls back to app details.
     */
    private fun openLgSettings() {

        try {
            val intent = Intent(packageName)
            val comp = ComponentName(
                "com.android.settings",
                "com.android.settings.Settings\$AccessLockSummaryActivity"
            )

            intent.component = comp
            mContext.startActivity(intent)

        } catch (e: Exception) {
            ToastUtils.showNormalCenterRes(R.string.album_permission_goto_error )
            e.printStackTrace()
            openAppDetails()
        }

    }

    private fun openHuaweiSettings() {

        try {
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            val intent = Intent(packageName)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity; the
            // other branches do not set this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.component = comp
            mContext.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showNormalCenterRes(R.string.album_permission_goto_error )
            e.printStackTrace()
            openAppDetails()
        }
    }

    /**
     * Resolves the security app by intent action with the default category. Unlike the
     * component-based branches, it shows no toast and catches only ActivityNotFoundException.
     */
    private fun openMeizuSecurity() {
        try {
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", packageName)
            mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            openAppDetails()
        }

    }

    /**
     * No vendor screen is tried in this branch; it goes straight to app details.
     */
    private fun openSamsungDefault() {
        openAppDetails()
    }

    private fun openSonyCta() {
        try {
            val intent = Intent(packageName)
            val comp = ComponentName(
                "com.sonymobile.cta",
                "com.sonymobile.cta.SomcCTAMainActivity"
            )
            intent.component = comp
            mContext.startActivity(intent)

        } catch (e: Exception) {
            ToastUtils.showNormalCenterRes(R.string.album_permission_goto_error )
            e.printStackTrace()
            openAppDetails()
        }
    }

    private fun openColorOsSafeCenter() {
        launchPackage("com.coloros.safecenter")
    }


    private fun openVivoIcaller() {
        launchPackage("com.bairenkeji.icaller")
    }


    private fun openCoolpadSecurity() {
        launchPackage("com.yulong.android.security:remote")
    }

    /**
     * Starts the launcher activity of an installed package. getPackageInfo checks that the package
     * exists, with NameNotFoundException mapped to null. queryIntentActivities then lists its
     * MAIN/LAUNCHER activities. A missing package, an empty list or a failed start each end in
     * openAppDetails, and no toast is shown.
     */
    private fun launchPackage(pkgName: String) {
        var packageInfo: PackageInfo?
        try {
            packageInfo = mContext.packageManager.getPackageInfo(pkgName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
            e.printStackTrace()
        }

        if (packageInfo == null) {
            openAppDetails()

        } else {

            val resolveIntent = Intent(Intent.ACTION_MAIN, null)
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            resolveIntent.setPackage(packageInfo.packageName)
            val resolveInfoList = mContext.packageManager.queryIntentActivities(resolveIntent, 0)
            // This logging of the count and of each package-plus-class pair is diagnostic only and
            // does not affect which activity is chosen.
            AlbumLog.debugWithTag(TAG, "resolveInfoList" + resolveInfoList.size)
            val length = resolveInfoList.size
            for (i in 0 until length) {
                AlbumLog.debugWithTag(
                    TAG,
                    resolveInfoList[i].activityInfo.packageName + resolveInfoList[i].activityInfo.name
                )
            }

            if (resolveInfoList.iterator().hasNext().not()) {
                openAppDetails()
                return
            }

            // Only the first entry of the query result is used; if the package has several
            // launcher activities, the rest are ignored.
            val resolveInfo = resolveInfoList.iterator().next()
            if (resolveInfo != null) {
                val packageName = resolveInfo.activityInfo.packageName
                val className = resolveInfo.activityInfo.name

                // A fresh explicit intent is built from the resolved package and class, so exactly
                // that activity is started.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                val componentName =
                    ComponentName(packageName, className)
                intent.component = componentName

                try {
                    mContext.startActivity(intent)
                } catch (e: Exception) {
                    openAppDetails()
                    e.printStackTrace()
                }

            } else {
                openAppDetails()
            }
        }

    }


    // MIUI version name as reported by getprop
    private val miuiVersion: String?
        get() {
            // Runs getprop as a child process and returns the first line of its standard output.
            // An IOException from exec or from reading is printed and yields null.
            val line: String
            var input: BufferedReader? = null
            try {
                val process = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name")
                input = BufferedReader(InputStreamReader(process.inputStream), 1024)
                line = input.readLine()
                input.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            } finally {
                try {
                    input!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return line
        }

    /**
     * Opens the system application-details page for the running app, identified by a package URI
     * built from mContext.packageName. If even this fails, the exception is only printed, so every
     * fallback chain stops here silently.
     */
    private fun openAppDetails() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", mContext.packageName, null)
        try {
            mContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
