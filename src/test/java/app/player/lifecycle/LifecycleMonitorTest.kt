/*
 * Checks that LifecycleMonitor.observe turns an activity's lifecycle into a stream of events,
 * starting with ON_RESUME for an activity that setup() has already resumed. A FragmentActivity is
 * followed through a fragment that a second observer shares, and a plain Activity is followed as
 * well. A finished activity, or an Application, gives a stream that completes without any events.
 */
package app.player.lifecycle

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle.Event
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LifecycleMonitorTest {

    @Test
    fun followsAFragmentActivityThroughItsReportFragment() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val events = LifecycleMonitor().observe(controller.get()).test()
        // a second observer shares the fragment already added
        LifecycleMonitor().observe(controller.get()).test().assertValue(Event.ON_RESUME)

        controller.pause().stop().destroy()

        events.assertValues(Event.ON_RESUME, Event.ON_PAUSE, Event.ON_STOP, Event.ON_DESTROY)
    }

    @Test
    fun followsAPlatformActivityAndIgnoresAFinishedOne() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val events = LifecycleMonitor().observe(controller.get()).test()
        controller.pause()
        events.assertValues(Event.ON_RESUME, Event.ON_PAUSE)

        controller.get().finish()
        // finish() only marks the activity as finishing without stepping its lifecycle, so
        // observing it now must complete at once instead of waiting for events.
        LifecycleMonitor().observe(controller.get()).test().assertNoValues().assertComplete()
        LifecycleMonitor().observe(controller.get().application).test().assertNoValues().assertComplete()
    }
}
