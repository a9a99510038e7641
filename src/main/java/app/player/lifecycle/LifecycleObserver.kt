package app.player.lifecycle

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable

/**
 * A headless fragment that reports its host's lifecycle as a stream of events.
 */
interface LifecycleObserver {
    fun observeLifecycle(): Observable<Lifecycle.Event>
}
