/*
 * Callback that receives the crop rectangle when it changes; the rectangle may be null.
 */
package app.capa.crop.canvas

import android.graphics.RectF

interface CropListener {
    fun onCropRectChanged(cropRect: RectF?)
}
