/*
 * Checks AlbumHostActivity's lifecycle stream, its finish interceptors and its two activity-result
 * streams under Robolectric. Each test builds a resumed activity with setup(), subscribes or
 * registers hooks, then drives finish or result delivery and compares what was recorded.
 */
package app.base

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Lifecycle.Event
import app.core.controller.bean.OnActivityResultBean
import app.lifecycle.AlbumHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host activity's lifecycle scope: events in order, finish ending the scope at once (and
 * once), finish interceptors, activity results handed to every live observer.
 */
@RunWith(RobolectricTestRunner::class)
class HostActivityTest {

    @Test
    fun finishEndsTheScopeAtOnceAndTheLaterCallbacksAddNothing() {
        // setup() runs create, start and resume, so the subscriber below attaches to an activity
        // that is already resumed.
        val controller = Robolectric.buildActivity(AlbumHostActivity::class.java).setup()
        val activity = controller.get()
        val events = mutableListOf<Event>()
        activity.lifecycle().subscribe { events += it }
        // Only ON_RESUME is seen on subscribing, so the stream hands over the current state and
        // not the events that came before it.
        assertEquals(listOf(Event.ON_RESUME), events)

        activity.finish()
        // finish alone yields pause, stop and destroy in order, before the controller moves the
        // activity through those callbacks.
        assertEquals(listOf(Event.ON_RESUME, Event.ON_PAUSE, Event.ON_STOP, Event.ON_DESTROY), events)

        // The real callbacks arrive after the scope has already ended, and the list stays at four
        // events, so each event is emitted once.
        controller.pause().stop().destroy()
        assertEquals(listOf(Event.ON_RESUME, Event.ON_PAUSE, Event.ON_STOP, Event.ON_DESTROY), events)
    }

    @Test
    fun aFinishInterceptorKeepsTheActivityOpen() {
        val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
        val asked = mutableListOf<String>()
        // Interceptors are asked in the order they were added. The first answers false and the
        // second true, and a true answer keeps the activity open.
        activity.addFinishInterceptor { asked += "first"; false }
        activity.addFinishInterceptor { asked += "second"; true }

        activity.finish()
        assertFalse(activity.isFinishing)
        assertEquals(listOf("first", "second"), asked)
        // A blocked finish emits nothing, so peekLifecycle still reports ON_RESUME.
        assertEquals(Event.ON_RESUME, activity.peekLifecycle())

        // After setBeforeFinishInterceptor with a hook that answers false, the next finish goes
        // through.
        activity.setBeforeFinishInterceptor { false }
        activity.finish()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anActivityResultReachesEveryLiveObserver() {
        val activity = Robolectric.buildActivity(AlbumHostActivity::class.java).setup().get()
        val first = mutableListOf<OnActivityResultBean>()
        val second = mutableListOf<OnActivityResultBean>()
        // Only the second subscription is kept, so it can be disposed between the two results.
        activity.observeActivityResult().subscribe { first += it }
        val disposable = activity.activityResults().subscribe { second += it }

        activity.startActivityForResult(Intent(Intent.ACTION_PICK), 7)
        // A result for request code 7 arrives while both observers are live.
        shadowOf(activity).receiveResult(Intent(Intent.ACTION_PICK), Activity.RESULT_OK, Intent().putExtra("id", "a"))
        // The result is disposed before the second result, so the cancelled result reaches only
        // the first list.
        disposable.dispose()
        activity.startActivityForResult(Intent(Intent.ACTION_PICK), 7)
        shadowOf(activity).receiveResult(Intent(Intent.ACTION_PICK), Activity.RESULT_CANCELED, null)

        // The first observer saw both results under code 7, first OK and then CANCELED.
        assertEquals(listOf(7 to Activity.RESULT_OK, 7 to Activity.RESULT_CANCELED), first.map { it.requestCode to it.resultCode })
        // The second observer saw only the first result, whose data carries id "a".
        assertEquals(listOf("a"), second.map { it.data?.getStringExtra("id") })
    }
}
