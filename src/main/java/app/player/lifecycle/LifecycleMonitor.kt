/*
 * Turns a Context into an Observable of Lifecycle.Event by attaching a headless report fragment
 * under REPORT_FRAGMENT_TAG to the activity, or reusing one already there. observe picks the
 * support or the platform fragment manager by the context's type. Both paths return an empty
 * stream for an activity that is finishing or destroyed, as observe does for a context that is not
 * an activity. While the found fragment has the expected type, each activity keeps just one.
 */
package app.player.lifecycle

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.video.uri.PlayerLog
import io.reactivex.Observable

/**
 * Observes a host activity's lifecycle through a headless report fragment.
 */
class LifecycleMonitor {

    companion object {
        const val REPORT_FRAGMENT_TAG = "com.lorvodex.redplayer.v2.lifecycle.LifecycleDispatcher.report_fragment_tag"
    }

    private fun isActive(activity: Activity): Boolean {
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun observeActivity(activity: Activity): Observable<Lifecycle.Event> {
        if (!isActive(activity)) {
            return Observable.empty()
        }

        // When a tagged fragment exists but is not a ReportFragment, the cast yields null and a
        // second fragment is added under the same tag.
        return activity.fragmentManager.let { fragmentManager ->
            val reportFragment = fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) as? ReportFragment ?: ReportFragment().also {
                fragmentManager.beginTransaction()
                    .add(it, REPORT_FRAGMENT_TAG)
                    .commitAllowingStateLoss()
                // Running the commit at once attaches the fragment now, so a later call finds it
                // by tag instead of adding another.
                fragmentManager.executePendingTransactions()
            }
            reportFragment.observeLifecycle()
        }
    }

    private fun observeFragmentActivity(fragmentActivity: FragmentActivity): Observable<Lifecycle.Event> {
        if (!isActive(fragmentActivity)) {
            return Observable.empty()
        }

        return fragmentActivity.supportFragmentManager.let { fragmentManager ->
            val reportFragment = (fragmentManager.findFragmentByTag(REPORT_FRAGMENT_TAG) as? LifecycleReportFragment)?.also {
                PlayerLog.logInfo("RedVideo_lifecycle", "[LifecycleMonitor].observeFragmentActivity reuse tag: $it")
            } ?: LifecycleReportFragment().also {
                PlayerLog.logInfo("RedVideo_lifecycle", "[LifecycleMonitor].observeFragmentActivity $it")

                fragmentManager.beginTransaction().add(it, REPORT_FRAGMENT_TAG).commitAllowingStateLoss()
                fragmentManager.executePendingTransactions()
            }
            reportFragment.observeLifecycle()
        }
    }

    fun observe(context: Context): Observable<Lifecycle.Event> {
        // FragmentActivity must be tested before Activity, since it is also an Activity and would
        // otherwise take the platform path.
        return when (context) {
            is FragmentActivity -> observeFragmentActivity(context)
            is Activity -> observeActivity(context)
            else -> Observable.empty()
        }
    }
}
