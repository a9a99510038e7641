package app.capa.commons2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Reading and writing the creation pages' image files.
 */
object BitmapIo {

    /**
     * Writes [bitmap] to [path] (its folder is made when missing); a JPEG also gets the place it
     * was taken at when [latitude] and [longitude] are given. False when the file cannot be
     * written.
     */
    @JvmStatic
    @JvmOverloads
    fun saveBitmap(
        path: String,
        bitmap: Bitmap,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 100,
        latitude: Float? = null,
        longitude: Float? = null,
    ): Boolean {
        val file = File(path)
        return try {
            file.parentFile?.mkdirs()
            val written = FileOutputStream(file).use { bitmap.compress(format, quality, it) }
            if (written && format == Bitmap.CompressFormat.JPEG && latitude != null && longitude != null) {
                ExifInterface(path).apply {
                    setLatLong(latitude.toDouble(), longitude.toDouble())
                    saveAttributes()
                }
            }
            written
        } catch (e: IOException) {
            false
        }
    }

    @JvmStatic
    fun saveBitmap(file: File, bitmap: Bitmap): Boolean = saveBitmap(file.path, bitmap)

    /** Null when the file is missing or not an image. */
    @JvmStatic
    fun loadBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)

    /** Width and height of the image at [path], without decoding it; 0 and 0 when unreadable. */
    @JvmStatic
    fun getSize(path: String): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
    }
}
