/*
 * Wraps an ImageCropView; rootView looks up the root_view view inside it on every read, uncached.
 */
package app.capa.cover.crop

import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.crop.ImageCropView

class ImageCropViewHolder(view: ImageCropView) : ViewWrapper<ImageCropView>(view) {

    val rootView: ImageCropView
        get() = view.findViewById(R.id.root_view)
}
