/*
 * Relaunches the app's entry screen when the given activity is the root of its task.
 * openIndexActivity picks an index or splash activity class loaded by name. createLaunchIntent
 * builds an intent for that class from its declared parent data. isTopActivity lets the launch go
 * ahead only when that activity is on top of the running task. The launch goes through
 * TaskStackBuilder, so any declared parent activities are rebuilt beneath the target.
 */
package app.time

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.app.TaskStackBuilder
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NavUtils

object ActivityNavigator {

    @JvmStatic
    private fun createLaunchIntent(
        sourceActivity: Activity,
        targetActivity: Class<out Activity>
    ): Intent? {
        val componentName = ComponentName(sourceActivity, targetActivity.name)
        return try {
            // With no declared parent, the target is launched as a main entry; otherwise a plain
            // component intent is used, and addNextIntentWithParentStack adds the parents later.
            if (NavUtils.getParentActivityName(sourceActivity, componentName) == null) {
                Intent.makeMainActivity(componentName)
            } else {
                Intent().setComponent(componentName)
            }
        } catch (ignore: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    @TargetApi(Build.VERSION_CODES.Q)
    private fun isTopActivity(context: Context): Boolean {
        if (context !is Activity) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val activityManager = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Asks for one task only; an empty list (no task visible to the app) is no top.
            val list = activityManager.getRunningTasks(1)
            if (!list.isNullOrEmpty()) {
                val topActivity = list[0].topActivity
                if (topActivity != null) {
                    return topActivity.className == context.componentName.className
                }
            }
        }
        return false
    }

    @JvmStatic
    fun openIndexActivity(
        activity: Activity,
        isLogin: Boolean,
        isRecreateStackAvailable: Boolean = true,
        showTabIndex: Int = -1
    ) {
        // With the default isRecreateStackAvailable of true, a non-root activity does nothing;
        // passing false skips this check.
        if (!activity.isTaskRoot && isRecreateStackAvailable) return
        val splashIntentCls = Class.forName("com.lorvodex.top.splash.SplashActivity") as Class<Activity>
        val indexCls = Class.forName("com.telnono.index.IndexActivity") as Class<Activity>
        // The caller is already the index screen, so nothing is relaunched.
        if (indexCls == activity.javaClass) return
        createLaunchIntent(
            activity,
            if (isLogin) {
                indexCls
            } else {
                splashIntentCls
            }
        )?.apply {
            this.putExtra("tadIndex", showTabIndex)
            if (isTopActivity(activity)) {
                TaskStackBuilder
                    .create(activity)
                    .addNextIntentWithParentStack(this)
                    .startActivities()
            }
        }
    }
}
