/*
 * Wraps the image-compile view so the component can provide it as its own binding.
 */
package capa.videocover.edit.imagecompile

import app.core.controller.ViewWrapper
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.ImageCompileView

class ImageCompileViewProvider(view: ImageCompileView) : ViewWrapper<ImageCompileView>(view) {

}
