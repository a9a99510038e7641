package app.faster.fresco.local

import android.graphics.Bitmap
import bitmap.request.ImageRequestParams
import image.log.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the resized copy of an image to the file its request names ([ImageRequestParams.destCacheFilePath]),
 * as WebP. The bytes go to a temporary file first, so a reader never sees half a file.
 */
object LocalImageCache {

    @Suppress("DEPRECATION")
    fun doSaveBitmap(bitmap: Bitmap, requiredParams: ImageRequestParams): Boolean {
        val destPath = requiredParams.destCacheFilePath
        if (destPath.isEmpty() || bitmap.isRecycled) {
            return false
        }
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        val temp = File(dest.path + ".tmp")
        return try {
            FileOutputStream(temp).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 90, it) } && temp.renameTo(dest)
        } catch (e: Exception) {
            Logger.logException("LocalImageCache.doSaveBitmap(), destPath = $destPath", e)
            false
        } finally {
            temp.delete()
        }
    }
}
