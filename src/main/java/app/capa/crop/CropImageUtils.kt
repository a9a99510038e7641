/*
 * Decodes an image file at a reduced sample size, cuts a crop rectangle from it, optionally pads
 * the piece onto a white square, scales it to a target size and writes the result into the
 * session's cropImages folder. cropImage drives this path: loadBitmapWithSampleSize returns the
 * bitmap with its sample size, crop edges given in full-resolution pixels are divided by that
 * size, makeSquare pads the piece, and ImageUtil.resizeBitmap scales it when limits are exceeded.
 * The length limit is read from a feature flag on every access. The two save methods share
 * createCropFile, which names files by the current time.
 */
package app.capa.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.util.Pair
import app.capa.commons2.CapaLog
import app.capa.filter2.FeatureFlags
import capa.session.CapaSessionManager
import java.io.File
import java.io.FileOutputStream
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Loads, crops, pads to square and saves images.
 */
object CropImageUtils {
    private const val HD_IMAGE_LENGTH = 1920
    private const val DEFAULT_IMAGE_LENGTH = 1280
    /**
     * Re-evaluated on each read, so a change of the HD flag affects every later decode and crop.
     */
    val maxImageLength: Int
        get() {
            return if (FeatureFlags.imageResolutionHDEnable) HD_IMAGE_LENGTH else DEFAULT_IMAGE_LENGTH
        }

    private val TAG = "CropImageUtils"

    fun cropBitmap(source: Bitmap?, left: Int, top: Int, width: Int, height: Int): Bitmap? {
        return source?.let { Bitmap.createBitmap(it, left, top, width, height) }
    }

    //以Crop的矩形为基准大小
    fun cropImage(
        cropInfo: CropInfo,
        imageUri: Uri,
        maxWidth: Int,
        maxHeight: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ): Bitmap? {
        val result: Bitmap
        try {
            // The image is decoded by both calls; the first supplies the bitmap and the second the
            // sample size.
            val largeImg = loadBitmapWithSampleSize(imageUri)!!.first
            val scale = loadBitmapWithSampleSize(imageUri)!!.second
            if (largeImg == null) return null
            // Padding applies only when a square is requested and the crop's sides differ, so an
            // already-square crop skips makeSquare.
            val squareCrop = cropInfo.needSquare && cropInfo.width != cropInfo.height
            // Integer division maps full-resolution edges into the sampled bitmap and truncates;
            // with scale 2, left 1001 becomes 500.
            val l = left / scale
            val t = top / scale
            val r = right / scale
            val b = bottom / scale
            CapaLog.logDebug(
                "AlbumCropImage",
                "scale -->" + scale + " ," + largeImg.width + " ," + (l) + " ," + (r - l)
            )
            val subBitmap = Bitmap.createBitmap(largeImg, l, t, r - l, b - t)
            //裁剪区域两边都不小于最大边长时,按比例限定输出大小
            var width = maxWidth
            var height = maxHeight

            // When both sides reach the limit, the width is capped and the height keeps the crop
            // ratio; with limit 1280 and a 2560×3840 crop, the target becomes 1280×1920.
            if ((r - l >= maxImageLength) && b - t >= maxImageLength) {
                width = maxImageLength
                height = (maxImageLength * (b - t)) / (r - l)
            }

            result = if (squareCrop) {
                // Quality 2 marks a portrait or square piece, and 1 marks a landscape piece.
                cropInfo.quality = if (subBitmap.width <= subBitmap.height) 2 else 1
                makeSquare(subBitmap)
            } else {
                subBitmap
            }
            // Scaling happens only when the crop exceeds the target on some side; otherwise the
            // piece is returned at its sampled size. For squares, both targets take the larger
            // value so the output stays square.
            if (r - l > width || b - t > height) {
                if (squareCrop) {
                    val maxWidthOrHeight = max(width, height)
                    width = maxWidthOrHeight
                    height = maxWidthOrHeight
                }
                //放大缩小得到设置的分辨率的图片
                return ImageUtil.resizeBitmap(result, width, height)
            }
        } catch (e: Throwable) {
            CapaLog.logInfoWithThrowable(TAG, "Failed to crop bitmap.", e)
            return null
        }
        return result
    }

    /**
     * The side equals the longer edge, and the shorter edge is centred; a 300×200 input gives side
     * 300, offset 100 and y 50. DST_ATOP keeps the drawn pixels and puts white only where the
     * canvas is still transparent.
     */
    fun makeSquare(input: Bitmap): Bitmap {
        val squareSide = max(input.width, input.height)
        val offset = squareSide - min(input.width, input.height)
        val isHeightBigger = input.width > input.height
        val x = if (isHeightBigger) 0 else offset / 2
        val y = if (isHeightBigger) offset / 2 else 0
        val result = Bitmap.createBitmap(squareSide, squareSide, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        canvas.drawBitmap(input, x.toFloat(), y.toFloat(), paint)//原图居中绘制到正方形上
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        canvas.drawRect(
            0f,
            0f,
            squareSide.toFloat(),
            squareSide.toFloat(),
            paint
        )//没有正方形的区域使用白色填充
        return result
    }

    /**
     * Portrait images cap the width at minLength and the height at twice maxImageLength; others
     * cap the height at minLength and the width at maxLength, keeping the ratio. For a 3000×4000
     * image with minLength 1080, the target is 1080×1440 and the sample size is 2.
     */
    fun decodeSampledBitmap(imageUri: Uri, minLength: Int, maxLength: Int): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageUri.path, options)

        // Get width and height
        var actualWidth = options.outWidth
        var actualHeight = options.outHeight
        val rotation: Int = ImageUtil.getRotation(imageUri)
        // A 90 or 270 degree rotation swaps the stored sides so the limits apply to the displayed
        // orientation.
        if (rotation % 180 != 0) {
            actualWidth = options.outHeight
            actualHeight = options.outWidth
        }
        val ratio = actualWidth.toFloat() / actualHeight.toFloat()
        var returnWidth = 0
        var returnHeight = 0
        if (actualWidth < actualHeight) {
            if (actualWidth > minLength) {
                returnWidth = minLength
                returnHeight = (returnWidth / ratio).toInt()
            } else {
                returnWidth = actualWidth
                returnHeight = actualHeight
            }
            if (returnHeight > maxImageLength * 2) {
                returnHeight = maxImageLength * 2
                returnWidth = (returnHeight * ratio).toInt()
            }
        } else {
            var height = actualHeight
            if (actualHeight > minLength) {
                height = minLength
                returnWidth = (height * ratio).toInt()
            } else {
                returnWidth = actualWidth
            }
            returnHeight = height
            if (returnWidth > maxLength) {
                returnWidth = maxLength
                returnHeight = (maxLength / ratio).toInt()
            }
        }

        // Calculate inSampleSize
        options.inSampleSize =
            calculateInSampleSize(actualWidth, actualHeight, returnWidth, returnHeight)
        options.inJustDecodeBounds = false
        return ImageUtil.getBitmap(imageUri, options)
    }

    /**
     * Takes the larger of the floored per-axis ratios; 4000/1440 floors to 2, and an image smaller
     * than the request yields 0.
     */
    private fun calculateInSampleSize(
        width: Int,
        height: Int,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        val widthRatio = floor(width.toFloat() / reqWidth).toInt()
        val heightRatio = floor(height.toFloat() / reqHeight).toInt()
        return max(widthRatio, heightRatio)
    }

    /**
     * 按最大边长计算采样率解码图片,返回图片及所用的采样率
     */
    fun loadBitmapWithSampleSize(imageUri: Uri): Pair<Bitmap, Int>? {
        var bitmap: Bitmap
        try {
            val options = BitmapFactory.Options().apply {
                inSampleSize = 1
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(imageUri.path, options)
            // Get width and height
            var actualWidth = options.outWidth
            var actualHeight = options.outHeight
            val rotation: Int = ImageUtil.getRotation(imageUri)
            if (rotation % 180 != 0) {
                actualWidth = options.outHeight
                actualHeight = options.outWidth
            }
            // HD mode rounds the ratio and the default mode floors it; a 3000-pixel side gives 2
            // in both (1.56 rounds to 2 against 1920, 3000/1280 floors to 2), while 2400 in HD
            // gives 1.
            val capture = max(actualWidth, actualHeight)
            if (capture > maxImageLength) {
                if (FeatureFlags.imageResolutionHDEnable) {
                    options.inSampleSize = (capture.toFloat() / maxImageLength).roundToInt()
                } else {
                    options.inSampleSize = capture / maxImageLength
                }
            }
            options.inJustDecodeBounds = false
            bitmap = ImageUtil.getBitmap(imageUri, options) ?: return null
            // The returned sample size is the divisor cropImage applies to crop coordinates.
            return Pair(bitmap, options.inSampleSize)
        } catch (e: Throwable) {
            CapaLog.logInfoWithThrowable(TAG, "Failed to crop bitmap.", e)
            return null
        }
    }

    /**
     * Dimensions are read before compressing; a null bitmap makes the non-null assertion throw,
     * which the catch turns into a null result. The output is written at quality 100, and the
     * result carries the crop's quality value.
     */
    fun saveCroppedBitmap(cropInfo: CropInfo, bitmap: Bitmap?, format: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG): CropResult? {
        val file: File = createCropFile(cropInfo)
        CapaLog.logDebug(TAG, "存储的路径 path = " + file.path)
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0
        try {
            val out = FileOutputStream(file)
            bitmap!!.compress(format, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            CapaLog.logInfoWithThrowable(TAG, "Failed to compress bitmap.", e)
            return null
        }
        return CropResult.create(cropInfo.imageUri, file, width, height, cropInfo.quality)
    }

    /**
     * Returns the written file's path, or an empty string when compression or writing fails.
     */
    fun saveBitmapToFile(bitmap: Bitmap?, format: Bitmap.CompressFormat? = Bitmap.CompressFormat.JPEG): String {
        val file = createCropFile(null)
        CapaLog.logDebug(TAG, "存储的路径 path = " + file.path)
        try {
            val out = FileOutputStream(file)
            bitmap!!.compress(format, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            CapaLog.logInfoWithThrowable(TAG, "Failed to compress bitmap.", e)
            return ""
        }
        return file.path
    }

    /**
     * The folder is created on demand under the current session, which is started if none exists.
     * Names combine the millisecond time with the source's last path segment, or end in .jpg when
     * no crop info is given.
     */
    private fun createCropFile(cropInfo: CropInfo?): File {
        val manager: CapaSessionManager = CapaSessionManager
        val session = manager.getOrStartSession()
        val folder = File(session.sessionFolderPath, "cropImages")
        if (!folder.exists()) folder.mkdirs() //创建文件夹
        var fileName: String? = null
        if (cropInfo != null) {
            fileName = "crop_" + System.currentTimeMillis() + "_" + cropInfo.imageUri.lastPathSegment
        } else {
            fileName = "crop_" + System.currentTimeMillis() + ".jpg"
        }
        return File(folder, fileName)
    }
}
