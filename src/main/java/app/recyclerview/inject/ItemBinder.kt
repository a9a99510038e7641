/*
 * Builds a MultiType adapter whose holders each get their own update and lifecycle subjects.
 * createLinker receives read-only views of those subjects, the new linker goes to the attach
 * callback, and the holder keeps the subjects to publish into.
 */
package app.recyclerview.inject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ComponentView
import app.core.controller.Linker2
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@Deprecated("使用RvItemBinderV2")
abstract class ItemBinder<D, T, L : ComponentView<*, *, *, *>>(val dependency: D) {

  abstract fun createLinker(
    parent: ViewGroup,
    updateObservable: Observable<Triple<() -> Int, T, Any?>>,
    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>,
  ): L

  fun createAdapter(attachChild: (Linker2<*, *, *>) -> Unit): BinderAdapter<T, ObservableLinkerHolder<T, L>> {
    return object : BinderAdapter<T, ObservableLinkerHolder<T, L>>(attachChild) {
      override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ObservableLinkerHolder<T, L> {
        // A fresh pair is made for each holder, so a linker sees only its own row; BehaviorSubject
        // replays the latest item to late subscribers.
        val updateDataPublishSubject = BehaviorSubject.create<Triple<() -> Int, T, Any?>>()
        val lifecycleChangePublishSubject = BehaviorSubject.create<Pair<LifecycleEvent, Int>>()

        val linker = createLinker(
          parent = parent,
          updateObservable = updateDataPublishSubject.hide(),
          lifecycleObservable = lifecycleChangePublishSubject.hide()
        )

        // The linker is attached before the holder is returned, so before any bind on that holder.
        attachChild(linker)

        return ObservableLinkerHolder(
          linker = linker,
          updateObserver = updateDataPublishSubject,
          lifecycleObserver = lifecycleChangePublishSubject,
        )
      }
    }
  }
}
