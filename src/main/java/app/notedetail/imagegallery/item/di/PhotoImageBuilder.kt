package app.notedetail.imagegallery.item.di

import android.view.ViewGroup
import app.entities2.ImageBean
import app.notedetail.imagegallery.item.di.PhotoImageViewBuilder.PhotoImageDependency
import app.recyclerview.inject.ItemBinder
import app.recyclerview.inject.LifecycleEvent
import p.a.b0

/**
 * Binds one ImageBean gallery item; each call to createLinker builds a fresh view, controller and
 * component, so no state is shared between items.
 */
class PhotoImageBuilder(dependency: PhotoImageDependency) :
    ItemBinder<PhotoImageDependency, ImageBean, PhotoImageRouter>(dependency) {
    override fun createLinker(
        parent: ViewGroup,
        updateObservable: b0<Triple<() -> Int, ImageBean, Any?>>,
        lifecycleObservable: b0<Pair<LifecycleEvent, Int>>
    ) = PhotoImageViewBuilder(dependency)
        .buildRouter(parent, updateObservable, lifecycleObservable)
}
