/*
 * Republishes the platform fragment's lifecycle callbacks as Lifecycle.Event values on a
 * BehaviorSubject, so a subscriber that arrives late first receives the most recent event.
 */
package app.player.lifecycle

import android.app.Fragment
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ReportFragment : Fragment(), LifecycleObserver {

    private val lifecycleObservable = BehaviorSubject.create<Lifecycle.Event>()

    override fun observeLifecycle(): Observable<Lifecycle.Event> {
        // hide keeps callers from casting back to the subject and pushing events themselves.
        return lifecycleObservable.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ON_CREATE follows the host activity's onCreate rather than the fragment's own onCreate.
        lifecycleObservable.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subject is not completed here, so subscribers stay attached after ON_DESTROY.
        lifecycleObservable.onNext(Lifecycle.Event.ON_DESTROY)
    }

    override fun onPause() {
        super.onPause()
        lifecycleObservable.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        lifecycleObservable.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleObservable.onNext(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleObservable.onNext(Lifecycle.Event.ON_STOP)
    }

}
