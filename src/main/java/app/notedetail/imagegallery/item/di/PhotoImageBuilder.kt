package app.notedetail.imagegallery.item.di

import android.view.ViewGroup
import app.entities2.ImageBean2
import app.notedetail.imagegallery.item.di.PhotoImageViewBuilder.PhotoImageDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import io.reactivex.Observable

/**
 * Binds one ImageBean2 gallery item; each call to createLinker builds a fresh view, controller and
 * component, so no state is shared between items.
 */
class PhotoImageBuilder(dependency: PhotoImageDependency) :
    ItemBinder<PhotoImageDependency, ImageBean2, PhotoImageRouter>(dependency) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, ImageBean2, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) = PhotoImageViewBuilder(dependency)
        .buildRouter(parent, updateObservable, lifecycleObservable)
}
