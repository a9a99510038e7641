/*
 * Reshapes Android bitmaps: masks them to a circle or rounded rectangle, crops a centred square or
 * a centred region of a given width/height ratio, and scales and then crops to a target size. Both
 * masking methods use one technique: fill a new ARGB_8888 canvas with transparency, paint an
 * opaque white shape, then draw the source with SRC_IN so only pixels under the shape survive.
 * Loading from a file runs scaleLocalFile, then BitmapLoader.decodeSampledFile, then scaleBitmap,
 * then cropToAspectRatio, each step taking the previous step's output. No state is kept between
 * calls, and every bitmap entry point first rejects null, zero-sized or recycled input through
 * isUsable.
 */
package app.fresco.cache3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import app.image.BitmapLoader
import image.log.Logger
import java.io.File

/**
 * Bitmap相关工具方法类
 */
object BitmapUtils {

    /**
     * 将长方形Bitmap裁剪成圆形
     *
     * @param srcBitmap 源Bitmap
     * @return 裁剪后的Bitmap。如果源Bitmap为长方形，裁剪中间最大的那个正方形后，再裁圆形
     */
    @JvmStatic
    fun cropToCircle(srcBitmap: Bitmap?): Bitmap? {
        if (srcBitmap == null || !isUsable(srcBitmap)) {
            return null
        }

        // Starts as the source, so if any drawing step throws, the caller gets the unmasked source
        // back instead of null.
        var outputBitmap: Bitmap = srcBitmap

        try {
            // 源Bitmap的长宽
            val srcWidth = srcBitmap.width
            val srcHeight = srcBitmap.height

            // 要创建Bitmap的宽，为源Bitmap的最小轴
            val outputWidth = if (srcWidth < srcHeight) srcWidth else srcHeight

            // The output side is the shorter source side, so a 300x200 source yields a 200x200
            // bitmap; ARGB_8888 lets the area outside the circle stay transparent.
            val circleBitmap = Bitmap.createBitmap(outputWidth, outputWidth, Bitmap.Config.ARGB_8888)
            val outputCanvas = Canvas(circleBitmap)
            val paint = Paint() // 画笔
            val outputRect = Rect(0, 0, outputWidth, outputWidth) // 用于裁剪和绘制的区域，均为整个Bitmap的大小
            val outputRectF = RectF(outputRect) // 圆角矩形的参数类型为RectF
            // A corner radius of half the side turns the rounded rectangle into a full circle;
            // integer division means an odd side of 201 gives radius 100.
            val round = (outputWidth / 2).toFloat()

            // 开启抗锯齿
            paint.isAntiAlias = true
            // 全部涂成透明
            outputCanvas.drawARGB(0, 0, 0, 0)
            // 设置画笔颜色为不透明白色，不然画出来会是透明的
            paint.color = Color.WHITE
            // 在指定的矩形（Bitmap整体大小）中绘制圆角的白色矩形，圆角的直径为框的最小轴
            // 这样就得到了一个Bitmap大小的白色圆形，圆形外全是透明区域
            outputCanvas.drawRoundRect(outputRectF, round, round, paint)
            // SRC_IN的含义是只绘制原图的内容，结果图= 源图 ∩ 目标图
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // 求目标图和画笔的交集
            val srcLeft = (srcWidth - outputWidth) / 2
            // Centres the square on the source: for 300x200, srcLeft = 50, srcTop = 0, srcRight =
            // 250, srcBottom = 200, so 50 pixels are dropped from each end of the long axis.
            val srcTop = (srcHeight - outputWidth) / 2
            val srcRight = (srcWidth + outputWidth) / 2
            val srcBottom = (srcHeight + outputWidth) / 2
            val srcRect = Rect(srcLeft, srcTop, srcRight, srcBottom)
            // Drawing into outputRect maps the source square 1:1 onto the output, and SRC_IN keeps
            // it only where the white circle was painted.
            outputCanvas.drawBitmap(srcBitmap, srcRect, outputRect, paint)
            outputBitmap = circleBitmap

        } catch (e: Exception) {
        }

        return outputBitmap
    }

    /**
     * 圆角化
     * @param srcBitmap 原图
     * @param cornerRadiusInPx to round off
     * @return 圆角化后的原图
     */
    @JvmStatic
    fun roundCorners(srcBitmap: Bitmap?, cornerRadiusInPx: Int): Bitmap? {
        if (srcBitmap == null || !isUsable(srcBitmap)) {
            return null
        }

        // A non-positive radius means no rounding, so the same source instance is returned rather
        // than a copy.
        if (cornerRadiusInPx <= 0) {
            return srcBitmap
        }

        // 源Bitmap的长宽
        val width = srcBitmap.width
        val height = srcBitmap.height
        // Stays the source if any drawing step below throws.
        var outputBitmap = srcBitmap

        // 半径最大为短边/2
        val shortestSide = if (width < height) width else height
        val roundMax = shortestSide / 2
        // Clamps the radius to half the short side so opposite corners never overlap; a 100x60
        // bitmap with 50 px requested uses 30.
        val roundRadius = if (cornerRadiusInPx > roundMax) roundMax else cornerRadiusInPx

        try {
            // 源Bitmap抠出圆角矩形，其余部分透明
            val roundBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            val outputCanvas = Canvas(roundBitmap)
            val paint = Paint() // 画笔
            val rect = Rect(0, 0, width, height) // 用于裁剪和绘制的区域，均为整个Bitmap的大小
            val rectF = RectF(rect) // 圆角矩形的参数类型为RectF

            // 开启抗锯齿
            paint.isAntiAlias = true
            // 全部涂成透明
            outputCanvas.drawARGB(0, 0, 0, 0)
            // 设置画笔颜色为不透明白色，不然画出来会是透明的
            paint.color = Color.WHITE
            // 绘制圆角,最后拿到的是Bitmap大小的圆角矩形（白色，外面均为透明区域
            outputCanvas.drawRoundRect(rectF, roundRadius.toFloat(), roundRadius.toFloat(), paint)
            // SRC_IN的含义是只绘制原图的内容，结果图= 源图 ∩ 目标图
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            // 求目标图和画笔的交集
            outputCanvas.drawBitmap(srcBitmap, 0f, 0f, paint)
            outputBitmap = roundBitmap

        } catch (e: Exception) {
        }

        return outputBitmap
    }

    /**
     * 将矩形Bitmap裁剪成正方形
     * 裁剪掉短边上下（短边长度相等）的长边区域（均分）
     *
     * @param srcBitmap 原始Bitmap
     * @return 正方形Bitmap
     */
    @JvmStatic
    fun centerSquareCrop(srcBitmap: Bitmap?): Bitmap? {
        return if (srcBitmap == null || !isUsable(srcBitmap)) {
            null
        } else {
            val width = srcBitmap.width
            val height = srcBitmap.height
            val shortSide = if (width < height) width else height
            val x = (width - shortSide) / 2
            val y = (height - shortSide) / 2
            // The new bitmap covers the middle shortSide square; a 120x80 source gives x = 20, y =
            // 0 and an 80x80 result.
            Bitmap.createBitmap(srcBitmap, x, y, shortSide, shortSide)
        }
    }

    /**
     * srcBitmap是否可用（是否为Null，大小是否为0，是否已被释放）
     *
     * @param srcBitmap 原图
     * @return true表示可用，否则不可用
     */
    private fun isUsable(srcBitmap: Bitmap?): Boolean {
        // A zero width or height or a recycled bitmap cannot be drawn or cropped, so callers treat
        // it like null and return null.
        return (srcBitmap != null && srcBitmap.width != 0
                && srcBitmap.height != 0 && !srcBitmap.isRecycled)
    }

    /**
     * 裁剪到指定宽高比
     *
     * @param srcBitmap   原图
     * @param aspectRatio 宽高比，用宽/高 表示。宽高比小于等于0则不裁剪统一返回原图
     * @param cropMode    由于宽高比的限制要有一些额外的裁剪，[CropMode.FIT_X] 保持原图宽度，上下均分裁剪；[CropMode.FIT_Y] 保持原图高度，左右均分裁剪
     * @return 返回给定的高宽比裁剪后的Bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun cropToAspectRatio(
        srcBitmap: Bitmap?,
        aspectRatio: Float,
        cropMode: CropMode = CropMode.FIT_X
    ): Bitmap? {
        if (srcBitmap == null || !isUsable(srcBitmap)) {
            return null
        }

        if (aspectRatio <= 0) {
            return srcBitmap
        }

        var newBitmapWidth = 0 // 新的Bitmap的宽
        var newBitmapHeight = 0 // 新的Bitmap的高

        // Each mode keeps one full source dimension and can only shrink the other, so the result
        // never exceeds the source. FIT_X on 400x400 with ratio 2 keeps width 400 and cuts the
        // height to 200; a source already wider than the ratio is left whole, so the ratio is not
        // reached.
        when (cropMode) {
            CropMode.FIT_X -> {
                newBitmapWidth = srcBitmap.width
                newBitmapHeight =
                    if (srcBitmap.width * 1.0f / srcBitmap.height < aspectRatio) {
                        (newBitmapWidth / aspectRatio).toInt()
                    } else {
                        srcBitmap.height
                    }
            }
            // FIT_Y mirrors this on the horizontal axis: 400x200 with ratio 1 keeps height 200 and
            // cuts the width to 200; a source narrower than the ratio is left whole.
            CropMode.FIT_Y -> {
                newBitmapHeight = srcBitmap.height
                newBitmapWidth =
                    if (srcBitmap.width * 1.0f / srcBitmap.height > aspectRatio) {
                        (newBitmapHeight * aspectRatio).toInt()
                    } else {
                        srcBitmap.width
                    }
            }
        }

        // Returning the same instance avoids allocating a copy, so callers cannot assume a new
        // bitmap was created.
        if (newBitmapWidth == srcBitmap.width && newBitmapHeight == srcBitmap.height) {
            // 裁剪后的Bitmap与原Bitmap相同，返回原图
            return srcBitmap
        }

        // The offsets split the removed pixels evenly; in the 400x400, ratio 2 case y = 100, so
        // rows 100 to 299 are kept.
        val x = (srcBitmap.width - newBitmapWidth) / 2
        val y = (srcBitmap.height - newBitmapHeight) / 2

        return Bitmap.createBitmap(srcBitmap, x, y, newBitmapWidth, newBitmapHeight)
    }

    /**
     * 裁剪放大缩小 Bitmap
     * 目标图的宽高比如果和原图不同会剪裁原图的上下或者左右
     *
     * @param srcBitmap         要裁剪的图
     * @param requiredWidth     裁剪后的实际宽
     * @param requiredHeight    裁剪后的实际高
     * @param cropMode          裁剪规则
     *                            FIT_X，按宽缩放，上下剪裁
     *                            FIT_Y，按高缩放，左右剪裁
     * @param canEnlarge        原图是否可以放大，false不放大
     * @param dontCrop          true执行scale后不进行上下或左右的裁剪，剪裁作用是保证图片不变形
     * @return 裁切后的Bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun scaleBitmap(
        srcBitmap: Bitmap?,
        requiredWidth: Int,
        requiredHeight: Int,
        cropMode: CropMode = CropMode.FIT_X,
        canEnlarge: Boolean = false,
        dontCrop: Boolean = false
    ): Bitmap? {

        Logger.logDebug(
            "ScaleBitmapUtils.scaleBitmap(), srcBitmap = $srcBitmap"
                    + ", requiredWidth = $requiredWidth, requiredHeight = $requiredHeight, "
                    + "cropMode = $cropMode, canEnlarge = $canEnlarge, dontCrop = $dontCrop"
        )

        if (srcBitmap == null || !isUsable(srcBitmap)) {
            return null
        }

        // 宽高小于等于零则不处理，返回原图
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            return srcBitmap
        }

        var outputBitmap = srcBitmap
        var targetScale = 1f

        // Only the axis named by cropMode sets the factor; the other axis is scaled by the same
        // factor, and any excess along it is trimmed afterwards by cropToAspectRatio.
        when (cropMode) {
            // Without canEnlarge, a source no wider than requiredWidth keeps scale 1, so small
            // images are never upscaled; a 300 px wide source against 400 required stays 300.
            CropMode.FIT_X -> {
                // 缩放至具体宽度，上下按比例缩
                if (!canEnlarge && srcBitmap.width <= requiredWidth) {
                    targetScale = 1f
                } else {
                    // 宽度是横向保留像素
                    targetScale = requiredWidth * 1.0f / srcBitmap.width
                }
            }
            CropMode.FIT_Y -> {
                // 缩放至具体高度，左右按比例缩
                if (!canEnlarge && srcBitmap.height <= requiredHeight) {
                    targetScale = 1f
                } else {
                    // 高度是纵向保留像素
                    targetScale = requiredHeight * 1.0f / srcBitmap.height
                }
            }
        }

        // A unit scale skips the copy, so outputBitmap can still be the caller's own instance
        // here.
        if (targetScale != 1f) {
            val matrix = Matrix()
            // 不缩放w和h，否则会变形
            matrix.preScale(targetScale, targetScale) // 缩放
            // Uniform scaling keeps proportions: FIT_X with an 800x600 source and a required width
            // of 400 gives scale 0.5 and a 400x300 bitmap.
            outputBitmap = Bitmap.createBitmap(
                outputBitmap,
                0,
                0,
                outputBitmap.width,
                outputBitmap.height,
                matrix,
                false
            )
        }

        // 图片都剪裁，除非不剪
        return if (dontCrop) {
            outputBitmap
        } else {
            // Trims the scaled bitmap to the requested ratio using the same mode. A 400x300 result
            // for a 400x200 request has ratio 1.33 < 2, so 50 rows go from the top and 50 from the
            // bottom, giving 400x200. When scaling was skipped, the result matches only the ratio
            // and not the size, for example 300x150.
            cropToAspectRatio(
                outputBitmap,
                requiredWidth * 1.0f / requiredHeight,
                cropMode
            )
        }
    }

    /**
     * 获取本地文件的固定大小的Bitmap
     *
     * @param localFilePath     文件地址
     * @param requiredWidth     恢复显示的宽度
     * @param requiredHeight    恢复显示的高度
     * @param cropMode          裁剪方式
     * @param canEnlarge        如果原图小于目标图是否放大
     * @return 返回裁剪过的Bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun scaleLocalFile(
        localFilePath: String?,
        requiredWidth: Int,
        requiredHeight: Int,
        cropMode: CropMode = CropMode.FIT_X,
        canEnlarge: Boolean = false
    ): Bitmap? {
        // A null path, or one with no file behind it, yields null without any decoding.
        if (localFilePath == null
            || !File(localFilePath).exists()
        ) {
            return null
        }

        // A failed decode passes null into scaleBitmap, which then returns null; dontCrop keeps
        // its default of false, so the decoded image is cropped to the requested ratio as well as
        // scaled.
        return scaleBitmap(
            BitmapLoader.decodeSampledFile(
                localFilePath,
                requiredWidth,
                requiredHeight
            ),
            requiredWidth,
            requiredHeight,
            cropMode,
            canEnlarge
        )
    }
}
