package app.capa.cover.state

import android.graphics.Bitmap

/**
 * The crop panel now shows [bitmap], the note's image at [index].
 */
class CropViewBitmapEvent(val index: Int, val bitmap: Bitmap)
