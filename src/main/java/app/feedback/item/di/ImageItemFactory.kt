/*
 * Makes the holders for ImageItem rows. Each createLinker call makes a new ImageItemBuilder from
 * the stored dependency and lets it build the holder.
 */
package app.feedback.item.di

import android.view.ViewGroup
import app.feedback.di.model.ImageItem
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

class ImageItemFactory(dependency: ImageItemBuilder.ImageItemDependency):
        ItemBinder<ImageItemBuilder.ImageItemDependency, ImageItem, ImageItemHolder>(dependency) {

    /**
     * The update and lifecycle streams go to buildItem as they are, and the builder object is used
     * only for this one holder.
     */
    override fun createLinker(parent: ViewGroup,
                              updateObservable: Observable<Triple<() -> Int, ImageItem, Any?>>,
                              lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): ImageItemHolder = ImageItemBuilder(dependency).buildItem(parent, updateObservable, lifecycleObservable)

}
