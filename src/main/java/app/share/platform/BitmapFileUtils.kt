/*
 * Encodes bitmaps as PNG, either into a file path or into an in-memory byte array, and builds the
 * hidden Images/.social/ directory path used for share files. That directory sits under the app's
 * external files dir, or under the internal files dir when no external path is returned.
 */
package app.share.platform

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

object BitmapFileUtils {

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, filePath: String, quality: Int): Boolean {
        return FileOutputStream(filePath).use {
            // PNG is lossless, so Android ignores quality here; the method returns compress's
            // success flag.
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, it)
        }
    }

    @JvmStatic
    fun compressToPng(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val stream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
        // Recycling happens only after encoding, so the caller must not draw this bitmap
        // afterwards.
        if (needRecycle) {
            bmp.recycle()
        }
        val result = stream.toByteArray()
        try {
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    @JvmStatic
    fun getImagesDirectory(context: Context): String {
        val sCacheFileDir = context.getExternalFilesDir(null)?.absolutePath ?: ""
        val sb = StringBuilder()
        // 外部存储不可用时使用内部files目录
        return if (TextUtils.isEmpty(sCacheFileDir)) {
            sb.append(context.filesDir.absolutePath).append(File.separator)
        } else {
            sb.append(sCacheFileDir).append(File.separator)
        }.toString() + "Images" + File.separator + ".social" + File.separator
    }

}
