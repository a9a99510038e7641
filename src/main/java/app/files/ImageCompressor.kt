/*
 * Shrinks, rotates and re-encodes images into files, and can also give the public Pictures folder
 * path or register a file with the media store. compressFromPath reads only the image dimensions
 * and passes them to compressBitmap. compressBitmap picks a power-of-two sample size, decodes the
 * file, builds one matrix that holds both the EXIF rotation and a fit-to-limit scale, and passes
 * the result to saveBitmap. compressHalfSize takes the same route with a fixed 0.5 scale. The
 * compress methods return the written file's absolute path, or null when decoding or writing
 * fails.
 */
package app.files

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import xy.utils.device.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageCompressor {
    const val CAPTURE_FILE_DIR = "albumCache"

    @WorkerThread
    fun getPicturesDirectory(): String {
        // The "ExampleApp" folder under the public Pictures directory is created the first time it
        // is asked for.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ExampleApp")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    @WorkerThread
    fun insertImageToGallery(context: Context, file: File): Boolean {
        if (!file.exists()) {
            return false
        }
        val values = ContentValues()
        // The DATA column stores the file path for the new row, and the broadcast asks the media
        // scanner to index the same file.
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.absolutePath)))
        return true
    }

    @WorkerThread
    fun compressFromPath(maxWidth: Int, maxHeight: Int, imagePath: String, newFile: File): String? {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return compressBitmap(options, 100, maxWidth, maxHeight, imagePath, newFile)
    }

    @WorkerThread
    fun compressBitmap(bitMapOptions: BitmapFactory.Options, qualityInt: Int, maxWidth: Int, maxHeight: Int, imagePath: String, newFile: File): String? {
        val options = BitmapFactory.Options()
        options.inScaled = false
        options.inSampleSize = 1
        var outWidth = bitMapOptions.outWidth
        var outHeight = bitMapOptions.outHeight
        // If both limits are 0 the loop condition would stay true forever, so this guard skips it.
        // Each pass doubles the sample size while both sides (a 0 limit counts as met) exceed
        // twice their limit: 4000x3000 with limits 1000x1000 gives sample 2 and 2000x1500, then it
        // stops because 2000 is not above 2000.
        if (maxWidth != 0 || maxHeight != 0) {
            while ((maxWidth == 0 || outWidth > maxWidth * 2) && (maxHeight == 0 || outHeight > maxHeight * 2)) {
                val sampleSize = options.inSampleSize * 2
                options.inSampleSize = sampleSize
                outHeight /= 2
                outWidth /= 2
            }
        }
        val bitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null
        // Continuing the example, scaleW is 1000/2000 = 0.5 and scaleH is 1000/1500 ≈ 0.67. The
        // smaller ratio is used so that both sides fit, giving 1000x750. A ratio above 1 enlarges
        // the image.
        val scaleW = if (maxWidth == 0) 1.0 else maxWidth.toDouble() / outWidth
        val scaleH = if (maxHeight == 0) 1.0 else maxHeight.toDouble() / outHeight
        val widthPropor = if (scaleW < scaleH) scaleW else scaleH
        val finalScale = if (widthPropor > 0) widthPropor else 1.0
        val matrix = Matrix()
        matrix.postRotate(0f)
        try {
            // An IOException while reading EXIF is logged, and the image is kept with no rotation.
            val attributeInt = ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            if (attributeInt == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f)
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f)
            } else if (attributeInt == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        matrix.postScale(finalScale.toFloat(), finalScale.toFloat())
        // Rotation and scale are applied in one pass, with filtering turned on.
        val scaledPhoto = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return saveBitmap(scaledPhoto, qualityInt, newFile)
    }

    fun compressHalfSize(imagePath: String, newFile: File): String? {
        var options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        var decodeOptions: BitmapFactory.Options = BitmapFactory.Options()
        decodeOptions.inScaled = false
        decodeOptions.inSampleSize = 1
        // The image is decoded at full resolution with sample size 1.
        val bitmap = BitmapFactory.decodeFile(imagePath, decodeOptions) ?: return null
        var widthPropor = 0.5
        if (widthPropor <= 0) widthPropor = 1.0
        var matrix: Matrix = Matrix()
        matrix.postRotate(0f)
        try {
            var attributeInt = ExifInterface(imagePath).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            // The values 6, 3 and 8 are the EXIF orientation codes for 90, 180 and 270 degree
            // rotation.
            if (attributeInt == 6) {
                matrix.postRotate(90f)
            } else if (attributeInt == 3) {
                matrix.postRotate(180f)
            } else if (attributeInt == 8) {
                matrix.postRotate(270f)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Both sides are halved, so 4000x3000 becomes 2000x1500; after a 90 or 270 degree turn it
        // is 1500x2000.
        matrix.postScale(widthPropor.toFloat(), widthPropor.toFloat())
        var scaledPhoto = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return saveBitmap(scaledPhoto, 100, newFile)
    }

    @WorkerThread
    fun saveBitmap(mBitmap: Bitmap, qualityInt: Int, file: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String? {
        // A recycled bitmap can no longer be compressed, so null is returned without touching the
        // file.
        if (mBitmap.isRecycled) {
            return null
        }
        FileUtils.prepareFile(file)
        return try {
            val outputStream = FileOutputStream(file)
            mBitmap.compress(format, qualityInt, outputStream)
            outputStream.flush()
            outputStream.close()
            // The bitmap is recycled only after a successful write, so callers must not use it
            // again. If an exception is thrown, null is returned and this step is skipped.
            mBitmap.recycle()
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
