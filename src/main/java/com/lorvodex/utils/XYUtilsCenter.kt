package com.lorvodex.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Bundle

/**
 * Holds the Application for the utils that need a context, and follows the started activities:
 * the top one, the list of live ones and whether the app is in the foreground.
 */
object XYUtilsCenter {

    private var app: Application? = null

    private val activities = mutableListOf<Activity>()

    private var startedCount = 0

    private val appStatusObserver = AppStatusObserver()

    @JvmStatic
    var isDebug = false

    @JvmStatic
    var isMonitorEnabled = false

    @JvmStatic
    var reportDisabled = false

    @JvmField
    var appHelper: AppHelper? = null

    @JvmField
    var supportProviderListener: SupportProviderListener? = null

    @JvmStatic
    fun init(application: Application) {
        if (app != null) return
        app = application
        isDebug = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        application.registerActivityLifecycleCallbacks(ActivityTracker)
    }

    @JvmStatic
    fun getApp(): Application = app ?: throw IllegalStateException("XYUtilsCenter.init was not called")

    @JvmStatic
    fun getApplication(): Application? = app

    @JvmStatic
    fun getContext(): Context = getApp()

    @JvmStatic
    fun getAppContext(): Context = getApp()

    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull()

    @JvmStatic
    fun getActivityList(): List<Activity> = activities.toList()

    @JvmStatic
    fun isForeground(): Boolean = startedCount > 0

    @JvmStatic
    fun getAppStatusObserver(): AppStatusObserver = appStatusObserver

    interface AppStatusListener {
        fun onForeground(activity: Activity?)

        fun onBackground()
    }

    /**
     * Tells its listeners when the first activity starts and when the last one stops.
     */
    class AppStatusObserver {
        private val listeners = LinkedHashMap<Any, AppStatusListener>()

        fun addListener(key: Any, listener: AppStatusListener) {
            listeners[key] = listener
        }

        fun removeListener(key: Any) {
            listeners.remove(key)
        }

        internal fun dispatchForeground(activity: Activity) = listeners.values.toList().forEach { it.onForeground(activity) }

        internal fun dispatchBackground() = listeners.values.toList().forEach { it.onBackground() }
    }

    /**
     * Gives the themed icons that a host app swaps in for the utils' own resources.
     */
    interface AppHelper {
        fun getIconResId(context: Context, resId: Int): Int

        fun getIconDrawable(context: Context, resId: Int): Drawable?
    }

    /**
     * Gives the ids that the host app knows and the utils do not.
     */
    interface SupportProviderListener {
        val deviceId: String?

        val appId: String?
    }

    private object ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1) appStatusObserver.dispatchForeground(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            // The resumed activity is the top one.
            if (activities.remove(activity)) activities.add(activity)
        }

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) {
            startedCount--
            if (startedCount == 0) appStatusObserver.dispatchBackground()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }
}
