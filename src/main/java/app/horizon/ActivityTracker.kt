/*
 * Keeps a weak reference to the application's most recently resumed activity, behind a lazily
 * created single instance. register must be called with the Application before currentActivity can
 * be non-null or isCurrentActivity can return true. It also adds a subscriber through the default
 * plugin method class.
 */
package app.horizon

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.lorvodex.bridgecore.XYHorizonDefaultPluginMethod
import java.lang.ref.WeakReference

class ActivityTracker {

    /**
     * Weak, so the tracker does not keep a finished activity alive, and get() yields null once
     * that activity is collected.
     */
    private var curActivityRef : WeakReference<Activity>? = null

    /**
     * The holder object is initialized on first access, so the tracker is built only when instance
     * is first read.
     */
    private object Holder{
        val INSTANCE = ActivityTracker()
    }

    companion object{
        val instance : ActivityTracker
            get() = Holder.INSTANCE
    }

    /**
     * Returns null if read before any activity has resumed, since the reference
     * starts null.
     */
    val currentActivity: Activity?
        get() = curActivityRef?.get()

    @SuppressLint("NewApi")
    fun register(application: Application){

        XYHorizonDefaultPluginMethod().addSubscriber()

        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Only resume updates the reference, so after a pause or destroy it still points
                // at that activity until another one resumes.
                curActivityRef = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }
        })
    }

    fun isCurrentActivity(context: Context): Boolean {
        // False before any activity has resumed, because the non-null context is compared with
        // null.
        return context == currentActivity
    }

}
