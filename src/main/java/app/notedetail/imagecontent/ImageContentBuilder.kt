/*
 * Inflates the image content view and returns a linker holding it, a new controller and a
 * component built from the view's module and the caller's dependencies.
 */
package app.notedetail.imagecontent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.content.image.ImageContentView

/**
 * Builds the image content of a note's page.
 */
class ImageContentBuilder(private val dependency: ImageContentContract.Dependencies) {

    fun createHolder(parentViewGroup: ViewGroup): ImageContentLinker {
        // The cast fails unless the layout's root is an ImageContentView; the caller attaches the
        // view.
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.notedetail_image_content_layout, parentViewGroup, false) as ImageContentView
        val component = ImageContentComponent.builder()
            .module(ImageContentContract.ImageContentModule(view))
            .dependencies(dependency)
            .build()
        return ImageContentLinker(view, ImageContentController(), component)
    }
}
