/*
 * Decodes an image Uri into a Bitmap that is downsampled and turned upright. decodeBitmap first
 * calls calculateInSampleSize, which opens its own stream and reads only the image bounds. It then
 * opens a second stream for the real decode and rotates the result with readRotationMatrix. That
 * method maps the Uri to a local file, either directly or through a MediaStore query, so it can
 * read the EXIF orientation. Most failures are printed and end as null or an unrotated matrix.
 */
package album.image.loader

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import androidx.exifinterface.media.ExifInterface
import app.log2.AppLog
import xy.utils.device.DisplayUtils
import xy.utils.device.FileUtils2
import java.io.File
import java.io.InputStream

class BitmapLoader(val context: Context) {

    companion object {
        private const val SCHEME_FILE = "file"
        private const val SCHEME_CONTENT = "content"
    }

    /**
     * Picks a power-of-two sample size so the decoded image stays within twice the screen size.
     */
    private fun calculateInSampleSize(uri: Uri): Int {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var ips: InputStream? = null
        try {
            ips = context.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(ips, null, options)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            FileUtils2.closeQuietly(ips)
        }

        val picWidth = DisplayUtils.screenSize() * 2
        val picHeight = DisplayUtils.screenSize() * 2
        var sampleSize = 1
        // Integer division against twice the screen size. For example, with a limit of 2160, a
        // 5000x3000 image gives 5000 at 1 and 2500 at 2, then stops at 4 with 1250x750.
        while (options.outHeight / sampleSize > picHeight || options.outWidth / sampleSize > picWidth) {
            // Doubling keeps the value a power of two.
            sampleSize = sampleSize shl 1
        }
        AppLog.debugApp("TEST", "SampleSize" + sampleSize)
        return sampleSize
    }

    private fun resolveFile(resolver: ContentResolver, uri: Uri): File? {
        // File Uris use their path as is, while content Uris go through a query. Any other scheme
        // falls through to null.
        if (SCHEME_FILE == uri.scheme) {
            return File(uri.path!!)
        } else if (SCHEME_CONTENT == uri.scheme) {
            var cursor: Cursor? = null
            try {
                cursor = resolver.query(uri,
                        arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME),
                        null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // Uris of this prefix take the display-name column, and all others take the
                    // data column.
                    val columnIndex: Int = if (uri.toString().startsWith("content://com.google.android.gallery3d"))
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    else
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    // getColumnIndex returns -1 when the cursor lacks that column.
                    if (columnIndex != -1) {
                        val filePath = cursor.getString(columnIndex)
                        if (!TextUtils.isEmpty(filePath))
                            return File(filePath)
                    }
                }
            } catch (ignored: SecurityException) {
                // Ignore Permission Denial exception
            } finally {
                // Runs on every path, including the early return of a file.
                cursor?.close()
            }
        }
        return null
    }

    /**
     * Builds a rotation matrix from the image's EXIF orientation.
     */
    private fun readRotationMatrix(sourceUri: Uri): Matrix {
        val matrix = Matrix()
        matrix.postRotate(0f)

        val contentResolver = context.contentResolver
        val imageFile = this.resolveFile(contentResolver, sourceUri)
        // Without a local file, no EXIF can be read, so the image keeps its decoded orientation.
        imageFile ?: return matrix

        try {
            // A missing tag counts as normal.
            val orientation = ExifInterface(imageFile.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            // Orientations other than the four handled here, such as mirrored ones, leave the
            // matrix unchanged.
            if (orientation == ExifInterface.ORIENTATION_NORMAL || orientation == ExifInterface.ORIENTATION_UNDEFINED)
                matrix.postRotate(0f)
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                matrix.postRotate(90f)
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                matrix.postRotate(180f)
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                matrix.postRotate(270f)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return matrix
    }


    fun decodeBitmap(fileUri: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        // The bounds pass consumes its own stream, so a fresh one is opened next.
        options.inSampleSize = calculateInSampleSize(fileUri)
        var ips: InputStream? = null
        try {
            ips = context.contentResolver.openInputStream(fileUri)
            var bitmap = BitmapFactory.decodeStream(ips, null, options)
            if (bitmap == null)
                return null
            // With filtering on, a 90 or 270 degree matrix swaps the width and height of the
            // result.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, readRotationMatrix(fileUri), true)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            FileUtils2.closeQuietly(ips)
        }
        // Reached only when opening or decoding threw.
        return null
    }
}
