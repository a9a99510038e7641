package capa.prefab.canvas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.camera.result.Frame
import capa.prefab.callback.PrefabResultListener
import com.lorvodex.capa.lib.newcapa.session.CapaImageModel

/**
 * Draws an image of a note onto the editor's canvas (the render container's size) and hands the
 * result on as a frame. On the edit canvas the whole image is fitted in; otherwise it fills the
 * canvas, cropped at the centre. An [overlay] is drawn over the image, stretched to the canvas.
 */
object EditCanvasRenderer {

    private var canvasBitmap: Bitmap? = null

    fun render(
        bitmap: Bitmap,
        model: CapaImageModel,
        overlay: Bitmap?,
        width: Int,
        height: Int,
        isEditCanvas: Boolean = false
    ) {
        if (width <= 0 || height <= 0) return
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val sx = width.toFloat() / bitmap.width
        val sy = height.toFloat() / bitmap.height
        val scale = if (isEditCanvas) minOf(sx, sy) else maxOf(sx, sy)
        val matrix = Matrix().apply {
            postScale(scale, scale)
            postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        }
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        canvas.drawBitmap(bitmap, matrix, paint)
        overlay?.let { canvas.drawBitmap(Bitmap.createScaledBitmap(it, width, height, true), 0f, 0f, paint) }
        canvasBitmap = result
    }

    /**
     * Hands the last rendered canvas of the image at [index] to [listener]; with
     * [shouldComposeEffectBmp] the composed bitmap goes out too.
     */
    fun composePrefab(index: Int, shouldComposeEffectBmp: Boolean, listener: PrefabResultListener) {
        val bitmap = canvasBitmap ?: return
        listener.onPrefabComposed(Frame(bitmap), index, shouldComposeEffectBmp)
        if (shouldComposeEffectBmp) listener.onComposedBitmap(bitmap, index)
    }
}
