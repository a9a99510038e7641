/*
 * Adapts the share row to the list binding framework: each created row gets a fresh
 * ShareDialogViewBuilder, which receives the parent and the row's update and lifecycle streams and
 * returns the wired router.
 */
package app.notedetail.share.item

import android.view.ViewGroup
import app.entities2.ShareEntry
import app.notedetail.share.item.ShareDialogViewBuilder.ShareDialogDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class ShareDialogBuilder(dependency: ShareDialogDependency) : ItemBinder<ShareDialogDependency, ShareEntry, ShareDialogRouter>(
    dependency
) {

    override fun createLinker(parent: ViewGroup,
                              updateObservable: Observable<Triple<() -> Int, ShareEntry, Any?>>,
                              lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): ShareDialogRouter {
        // A new view builder per row gives each row its own view, controller and component.
        return ShareDialogViewBuilder(
            dependency
        ).buildRouter(parent, updateObservable, lifecycleObservable)
    }

}
