/*
 * Adapts the dislike category row to the list's item binder. Each createLinker call builds a new
 * DislikeCategoryRouter from the shared dependency and hands it the parent view group, the
 * per-item update stream and the lifecycle stream to create the holder.
 */
package app.notedetail.dislike

import android.view.ViewGroup
import app.notedetail.dislike.DislikeCategoryRouter.DislikeCategoryDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.entities.DislikeCategoryItem
import io.reactivex.Observable

class DislikeCategoryBuilder(dependency: DislikeCategoryDependency) :
        ItemBinder<DislikeCategoryDependency, DislikeCategoryItem, DislikeItemHolder>(dependency){
    override fun createLinker(
            parent : ViewGroup,
            updateObservable: Observable<Triple<() -> Int, DislikeCategoryItem, Any?>>,
            lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): DislikeItemHolder {
        return DislikeCategoryRouter(dependency).create(parent, updateObservable, lifecycleObservable)
    }
}
