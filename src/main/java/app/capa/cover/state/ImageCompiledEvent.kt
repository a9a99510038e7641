package app.capa.cover.state

import android.graphics.Bitmap

/**
 * The image at [index] decoded for the cover; [init] when it is the first one the editor shows.
 */
class ImageCompiledEvent(val index: Int, val bitmap: Bitmap, val init: Boolean) : ImageCompileState()
