/*
 * Inflates the gallery view and returns a linker joining it, a new controller and a component
 * built from the view's module and the image content's data.
 */
package app.notedetail.imagegallery.di

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.image.gallery.ImageGalleryView

/**
 * Builds the note's image gallery.
 */
class ImageGalleryBuilder(private val dependency: ImageGalleryDi.ImageGalleryDataModule) {

    fun build(parentViewGroup: ViewGroup): ImageGalleryLinker {
        // The view isn't attached here; the cast needs an ImageGalleryView root.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_image_gallery_view, parentViewGroup, false) as ImageGalleryView
        val component = ImageGalleryComponent.builder()
            .setModule(ImageGalleryDi.ImageGalleryModule(view))
            .setDataModule(dependency)
            .build()
        return ImageGalleryLinker(view, ImageGalleryController(), component)
    }
}
