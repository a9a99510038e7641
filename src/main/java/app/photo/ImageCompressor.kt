/*
 * Prepares JPEG copies of photos: compressImageFile and compressHalfSize decode a source file,
 * rotate it upright from its EXIF orientation, shrink it, and hand the result to saveBitmap, which
 * writes the file and recycles the bitmap. scaleAndCompress takes bounds already read into a
 * BitmapFactory.Options, so a bounds decode must run before it is called. getAppPicturesDirectory
 * supplies a public output folder, and addToGallery registers a written file with the media store
 * so galleries can list it.
 */
package app.photo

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
import java.io.File
import java.io.IOException
import xy.utils.device.FileUtils

/**
 * 图片压缩工具类
 */
object ImageCompressor {
    /**
     * 相册缓存目录名
     */
    const val CAPTURE_FILE_DIR = "albumCache"

    /**
     * 获取应用在公共图片目录下的文件夹，不存在时创建
     * @return 目录路径
     */
    @WorkerThread
    fun getAppPicturesDirectory(): String {
        // 使用 Environment.getExternalStoragePublicDirectory 获取公共媒体目录
        val picturesDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        )
        // The folder and any missing parents are created only when absent, and the path is
        // returned in both cases.
        val appDir = File(picturesDir, "AppPictures")
        if(!appDir.exists())
            appDir.mkdirs()
        return appDir.absolutePath
    }

    /**
     * 将文件添加到相册，即通过发送媒体扫描广播，让相册识别到新文件
     * @param context 上下文
     * @param file 要添加到相册的文件
     * @return 是否成功添加
     */
    @WorkerThread
    fun addToGallery(context: Context, file: File): Boolean {
        // A missing file yields false; past this check the result is true whatever insert returns.
        if (!file.exists()) {
            return false
        }

        // 写入媒体库并发送广播通知媒体扫描器
        val values = ContentValues()
        // The row records the absolute path and always labels the file image/jpeg, whatever its
        // actual format; the scan broadcast then uses a file URI of that same path.
        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://${file.absolutePath}")))

        return true
    }

    /**
     * 压缩图片文件
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @param imagePath 原始图片路径
     * @param newFile 目标文件
     * @return 压缩后的图片路径，失败返回null
     */
    @WorkerThread
    fun compressImageFile(maxWidth: Int, maxHeight: Int, imagePath: String, newFile: File): String? {
        // A bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // scaleAndCompress reads only those fields.
        val newOpts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imagePath, newOpts)
        // Quality 100 keeps JPEG loss minimal, so the size reduction comes from sampling and
        // scaling.
        return scaleAndCompress(newOpts, 100, maxWidth, maxHeight, imagePath, newFile)
    }

    /**
     * 缩放和压缩
     * @param bitMapOptions 图片选项
     * @param qualityInt 质量
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     * @param imagePath 原始图片路径
     * @param newFile 目标文件
     * @return 压缩后的图片路径
     */
    @WorkerThread
    fun scaleAndCompress(bitMapOptions: BitmapFactory.Options, qualityInt: Int, maxWidth: Int, maxHeight: Int, imagePath: String, newFile: File): String? {
        val newOpts = BitmapFactory.Options().apply {
            inScaled = false
            inSampleSize = 1
        }

        // width and height track the estimated decoded size as sampling doubles, and the scale
        // below is computed from these estimates.
        var width = bitMapOptions.outWidth
        var height = bitMapOptions.outHeight

        if (maxWidth != 0 || maxHeight != 0) {
            // Halving continues only while every non-zero limit is exceeded by more than double,
            // so it stops as soon as one side is within twice its limit. Example: 4000x3000 with
            // limits 1000x1000 gives inSampleSize 2 and estimates of 2000x1500; 2000 is not above
            // 2000, so the loop ends.
            while ((maxWidth == 0 || width > maxWidth * 2) && (maxHeight == 0 || height > maxHeight * 2)) {
                newOpts.inSampleSize *= 2
                height /= 2
                width /= 2
            }
        }

        var bitmap = BitmapFactory.decodeFile(imagePath, newOpts) ?: return null

        // A zero limit leaves that axis unconstrained. Continuing the example, 1000/2000 = 0.5 and
        // 1000/1500 ≈ 0.67; the smaller value, 0.5, wins, and the output is about 1000x750.
        val scaleWidth = if (maxWidth == 0) 1.0 else maxWidth.toDouble() / width
        val scaleHeight = if (maxHeight == 0) 1.0 else maxHeight.toDouble() / height
        var scale = if (scaleWidth < scaleHeight) scaleWidth else scaleHeight
        // Clamping values above 1 means the image is never enlarged. A zero estimated width gives
        // infinity and a negative limit gives a negative ratio; both fall back to 1.0.
        if (scale <= 0 || scale > 1) scale = 1.0

        val matrix = Matrix()
        matrix.postRotate(0f)
        // When the EXIF data cannot be read, the error is printed and the image is saved without
        // rotation.
        try {
            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Scaling is applied after rotation, and the limits were compared against unrotated
        // dimensions, so for 90 or 270 degrees maxWidth bounds the saved height.
        matrix.postScale(scale.toFloat(), scale.toFloat())
        // Filtering is enabled for smoother downscaling, and the transformed copy replaces the
        // decoded bitmap for saving.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        return saveBitmap(bitmap, qualityInt, newFile)
    }

    /**
     * 压缩图片为原来的一半
     * @param imagePath 原始图片路径
     * @param newFile 目标文件
     * @return 压缩后的图片路径，失败返回null
     */
    fun compressHalfSize(imagePath: String, newFile: File): String? {
        val newOpts = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imagePath, newOpts)

        val bitmapOpts = BitmapFactory.Options().apply {
            inScaled = false
            inSampleSize = 1
        }

        // The whole image is decoded at full resolution before being halved, so memory use follows
        // the source size.
        var bitmap = BitmapFactory.decodeFile(imagePath, bitmapOpts) ?: return null

        var scale = 0.5
        if (scale <= 0) scale = 1.0

        val matrix = Matrix()
        matrix.postRotate(0f)
        try {
            val exif = ExifInterface(imagePath)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // With scale 0.5 each side halves after rotation; for example, 4000x3000 becomes
        // 2000x1500.
        matrix.postScale(scale.toFloat(), scale.toFloat())
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        return saveBitmap(bitmap, 100, newFile)
    }

    /**
     * 保存Bitmap到文件
     * @param mBitmap Bitmap
     * @param qualityInt 质量
     * @param file 目标文件
     * @param format 压缩格式
     * @return 文件路径，失败返回null
     */
    @WorkerThread
    fun saveBitmap(mBitmap: Bitmap, qualityInt: Int, file: File, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String? {
        // A recycled bitmap cannot be compressed, so null is returned before the file is touched.
        if (mBitmap.isRecycled) return null

        FileUtils.prepareFile(file)

        return try {
            // use closes the stream even if compress throws.
            file.outputStream().use {
                mBitmap.compress(format, qualityInt, it)
                it.flush()
            }
            // The bitmap is recycled only after a successful write, so callers must not draw it
            // afterwards. If an exception occurs, the bitmap is not recycled and null is returned.
            mBitmap.recycle()
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
