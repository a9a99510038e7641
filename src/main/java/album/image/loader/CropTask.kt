/*
 * Crops a displayed bitmap on a background thread and saves the result as a JPEG. It maps the
 * on-screen crop area back to source pixels, draws that region onto a new bitmap over the shape's
 * optional background, and shrinks it to the shape's output limits. The saved file, or null on any
 * failure, reaches the listener on the main thread.
 */
package album.image.loader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.AsyncTask
import java.io.File
import app.keyboard.StorageDirs
import app.album.util.PhotoUtils
import kotlin.math.max

/**
 * @desc 图片裁剪
 */
class CropTask(
    private val clipShape: ClipShape?,
    private val imageBitmap: Bitmap?,  // 目标Bitmap
    private val bitmapRect: RectF,     // 目标Bitmap位于View的位置
    private val auxRect: RectF,        // 画布裁剪区域
    private val paint: Paint?, // 画笔
    private val cropListener: CropListener?
) : AsyncTask<Void, Void, File>() {

    /**
     * Returns null without a source bitmap or shape. The canvas takes auxRect's size in view
     * pixels, so a crop area under one pixel makes createBitmap throw, and doInBackground then
     * reports null.
     */
    private fun createCroppedBitmap(): Bitmap? {
        if (imageBitmap == null || clipShape == null) return null
        val width = auxRect.width()
        val height = auxRect.height()
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        clipShape.backgroundColor()?.let {
            canvas.drawColor(it)
        }
        // Converts view distances to source pixels. A 1080-wide bitmap shown 540 wide gives 0.5,
        // so a crop edge 80 view pixels inside the image maps to source x 160.
        val ratio = bitmapRect.width() / imageBitmap.width
        val left = (auxRect.left - bitmapRect.left) / ratio
        val top = (auxRect.top - bitmapRect.top) / ratio
        val rect = Rect()
        rect.set(
            left.toInt(),
            top.toInt(),
            (left + auxRect.width() / ratio).toInt(),
            (top + auxRect.height() / ratio).toInt()
        )
        // Stretching the source region into the whole canvas keeps the output at view-pixel
        // resolution before downscaling.
        canvas.drawBitmap(imageBitmap, rect, RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), paint)
        // 压缩至指定尺寸
        val maxRatio = max(1.0f, bitmap.width.toFloat() / clipShape.maxOutputWidth())
        val maxRatio1 = max(1.0f, bitmap.height.toFloat() / clipShape.maxOutputHeight())
        // Kept as a fractional divisor of at least 1, so a 2500-wide crop with a 1000 limit gives
        // 2.5 and yields 1000, within the limit.
        val finalRatio = max(maxRatio, maxRatio1)
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width / finalRatio).toInt(), (bitmap.height / finalRatio).toInt(), false)
        bitmap.recycle()
        return scaled
    }

    /**
     * Any exception or OutOfMemoryError while cropping or saving is swallowed and yields null.
     */
    override fun doInBackground(vararg params: Void?): File? {
        try {
            val bitmap = createCroppedBitmap()
            if (bitmap != null) {
                // Each crop goes to a new file named with the current time in milliseconds.
                val file = StorageDirs.getStorageDir("").resolve("${System.currentTimeMillis()}.jpg")
                PhotoUtils.saveBitmap(bitmap, 100, file, Bitmap.CompressFormat.JPEG)
                return file
            }
        } catch (e: Exception) {
        } catch (error: OutOfMemoryError) {
        }
        return null
    }

    override fun onPostExecute(file: File?) {
        cropListener?.onCropped(file)
    }
}
