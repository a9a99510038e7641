/*
 * Supplies row holders for share entries. Each call builds a fresh router from the shared
 * dependency, and that router inflates the row and wires its own component to the given update and
 * lifecycle streams.
 */
package app.notedetail.share.dialog

import android.view.ViewGroup
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import app.entities2.ShareEntry
import app.notedetail.share.dialog.ShareItemRouter.Dependency
import io.reactivex.Observable

class ShareItemBuilder(dependency: Dependency)
  : ItemBinder<Dependency, ShareEntry, ShareItemHolder>(dependency) {
  override fun createLinker(parent: ViewGroup,
      updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>,
      lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): ShareItemHolder {
    return ShareItemRouter(dependency).createComponent(parent, updateObservable, lifecycleObservable)
  }
}
