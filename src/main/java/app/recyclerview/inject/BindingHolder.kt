/*
 * Holder that pushes row data and lifecycle events, tagged with the row's adapter position, into
 * subjects that a ComponentView linker observes.
 */
package app.recyclerview.inject

import app.core.controller.ComponentView
import io.reactivex.subjects.BehaviorSubject

class BindingHolder<T : Any, L : ComponentView<*, *, *, *>>(
  val linker: L,
  private val updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
  private val lifecycleChangePublishSubject: BehaviorSubject<Pair<LifecycleEvent, Int>>,
) : AccountStatusHolder(linker.view) {

  fun publishLifecycle(lifecycleStatus: LifecycleEvent) {
    // The position is read here, at publish time.
    lifecycleChangePublishSubject.onNext(Pair(lifecycleStatus, adapterPosition))
  }

  // One update per payload, or a single update without payload when there are none.
  fun publishUpdate(data: T, payloads: List<Any>) {
    if (payloads.isNotEmpty()) {
      payloads.forEach {
        // This passes a reference to getAdapterPosition rather than its value, so subscribers read
        // the position when they handle the update.
        updateDataPublishSubject.onNext(Triple(::getAdapterPosition, data, it))
      }
    } else {
      updateDataPublishSubject.onNext(Triple(::getAdapterPosition, data, null))
    }
  }
}
