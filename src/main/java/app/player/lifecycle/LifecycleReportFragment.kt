/*
 * Turns this fragment's create, start, resume, pause, stop and destroy callbacks into
 * Lifecycle.Event values on an RxJava stream that callers reach through observeLifecycle. Each
 * callback runs the superclass method first and then emits. Pause, stop and destroy also write a
 * log line before emitting.
 */
package app.player.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.video.uri.PlayerLog
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LifecycleReportFragment : Fragment(), LifecycleObserver {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a late subscriber
     * still learns the current stage. Before onCreate it has nothing to replay.
     */
    private val lifecycleObservable = BehaviorSubject.create<Lifecycle.Event>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleObservable.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleObservable.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleObservable.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        PlayerLog.logInfo("RedVideo_lifecycle", "[SupportLifecycleReportFragment].onPause ${this}")
        lifecycleObservable.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        PlayerLog.logInfo("RedVideo_lifecycle", "[SupportLifecycleReportFragment].onStop ${this}")
        lifecycleObservable.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerLog.logInfo("RedVideo_lifecycle", "[SupportLifecycleReportFragment].onDestroy ${this}")
        lifecycleObservable.onNext(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * hide() exposes only the Observable side, so callers cannot cast it back and push their own
     * events.
     */
    override fun observeLifecycle(): Observable<Lifecycle.Event> = lifecycleObservable.hide()

}
