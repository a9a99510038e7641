/*
 * When attached, builds two child linkers, a gallery and then an info child. Each is built from
 * this linker's component with this view passed in, then its view is added to this view and it is
 * registered with addChild.
 */
package app.notedetail.imagecontent

import app.core.controller.ComponentView
import app.notedetail.imagegallery.di.ImageGalleryBuilder
import note.detail.image.topic.ImageInfoLinkerBuilder
import app.notedetail.imagecontent.ImageContentContract.ImageContentComponentBuilder
import com.telnono.notedetail.v2.content.image.ImageContentView

class ImageContentLinker(
    view: ImageContentView,
    controller: ImageContentController,
    component: ImageContentComponentBuilder
) : ComponentView<
        ImageContentView,
        ImageContentController,
        ImageContentLinker,
        ImageContentComponentBuilder
        >(view, controller, component) {

    private fun attachGalleryChild() {
        val galleryLinker =
            ImageGalleryBuilder(component).build(view)
        // The child's view must be in this view's hierarchy before addChild registers the child.
        view.addView(galleryLinker.view)
        addChild(galleryLinker)
    }

    private fun attachInfoChild() {
        val infoLinker =
            ImageInfoLinkerBuilder(component).build(view)
        view.addView(infoLinker.view)
        addChild(infoLinker)
    }

    override fun onAttach() {
        super.onAttach()
        // Gallery is attached before info, so the gallery's view is added to this view first.
        attachGalleryChild()
        attachInfoChild()
    }

}
