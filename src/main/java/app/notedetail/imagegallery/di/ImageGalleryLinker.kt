package app.notedetail.imagegallery.di

import app.recyclerview.inject.BinderAdapter
import app.recyclerview.inject.ObservableLinkerHolder
import app.notedetail.imagegallery.item.di.PhotoImageRouter
import app.core.controller.ComponentView
import app.entities2.ImageBean
import app.notedetail.imagegallery.di.ImageGalleryDi.ImageGalleryComponentBuilder
import app.notedetail.imagegallery.item.di.PhotoImageBuilder
import com.telnono.notedetail.v2.content.image.gallery.ImageGalleryView

/**
 * Links the gallery view and controller, supplying the image pager's item adapter once attached.
 */
class ImageGalleryLinker(
    view: ImageGalleryView,
    controller: ImageGalleryController,
    component: ImageGalleryComponentBuilder
) : ComponentView<
        ImageGalleryView,
        ImageGalleryController,
        ImageGalleryLinker,
        ImageGalleryComponentBuilder
        >(view, controller, component) {

    // Each item linker created by the binder is attached as a child of this linker.
    private fun buildPagerLinker(): BinderAdapter<ImageBean, ObservableLinkerHolder<ImageBean, PhotoImageRouter>> {
        // Passing attachChild lets every item linker the adapter creates attach as a child of this
        // gallery linker.
        return PhotoImageBuilder(component).createAdapter(::addChild)
    }

    override fun onAttach() {
        super.onAttach()
        val adapter = buildPagerLinker()
        // The adapter is registered under ImageBean, so only items of that class are bound
        // through it.
        controller.adapter.register(ImageBean::class, adapter)
    }

}
