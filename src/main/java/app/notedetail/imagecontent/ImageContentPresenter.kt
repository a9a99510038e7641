package app.notedetail.imagecontent

import app.core.controller.ViewWrapper
import com.telnono.notedetail.v2.content.image.ImageContentView

/**
 * The image content's view: its gallery and text, one under the other.
 */
class ImageContentPresenter(view: ImageContentView) : ViewWrapper<ImageContentView>(view)
