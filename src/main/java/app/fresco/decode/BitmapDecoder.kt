/*
 * Decodes image streams into bitmaps sized for a target view by reading only the image bounds
 * first, then choosing a power-of-two sample size, an extra density-based scale and possibly a
 * centred crop rectangle. decodeImage drives the flow: a bounds pass on a marked buffered stream,
 * a reset, getDecodeOptionsAndRegion, decodeRegionOrFallback (region or whole-image decode,
 * retried as a whole-image decode if anything is thrown), then rotateBitmap.
 * getDecodeOptionsAndRegion estimates the pixel count of a scaled decode and of a region decode
 * and keeps the smaller. The remaining helpers compute sample sizes for streams and files and
 * convert between EXIF orientation tags and degrees.
 */
package app.fresco.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.util.DisplayMetrics
import app.fresco.cache3.ImageTypes
import app.fresco.cache3.UriUtils
import image.log.Logger
import bitmap.request.DecodeInfo
import bitmap.request.ImageRequestParams
import bitmap.request.ScaleType2
import com.facebook.imageutils.HeifExifUtil
import com.lorvodex.utils.XYUtilsCenter
import androidx.core.util.Pair
import com.facebook.imageutils.JfifUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Holds no state, so each call works only on its own arguments and the stream it is given.
 */
object BitmapDecoder {

    /**
     * Relies on decodeImage's defaults: CENTER_CROP, no rotation and ARGB_8888.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String
    ): Pair<DecodeInfo, Bitmap?>? {
        return decodeImage(inputStream, requiredWidth, requiredHeight, imageType)
    }

    /**
     * Passes an explicit scale type, with no rotation and ARGB_8888.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String,
        scaleType: ScaleType2,
    ): Pair<DecodeInfo, Bitmap?>? {
        return decodeImage(inputStream, requiredWidth, requiredHeight, imageType, scaleType)
    }

    /**
     * The rotation angle both rotates the decoded bitmap and swaps the target size used for
     * planning.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun decode(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String,
        scaleType: ScaleType2,
        rotationAngle: Int
    ): Pair<DecodeInfo, Bitmap?>? {
        return decodeImage(
            inputStream,
            requiredWidth,
            requiredHeight,
            imageType,
            scaleType,
            rotationAngle
        )
    }

    /**
     * @param rotationAngle [0,90,180,270...]
     * @param bitmapConfig [Bitmap.Config.ARGB_8888]
     */
    @JvmStatic
    @Throws(IOException::class)
    @Suppress("DEPRECATION")
    fun decodeImage(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String,
        scaleType: ScaleType2 = ScaleType2.CENTER_CROP,
        rotationAngle: Int = 0,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Pair<DecodeInfo, Bitmap?>? {
        // Non-positive target sizes return null before the stream is read, so in that case the
        // stream is neither consumed nor closed.
        if (requiredWidth <= 0 || requiredHeight <= 0) {
            return null
        }
        // The wrap guarantees mark/reset support, because BufferedInputStream keeps every byte
        // read since the mark, which is what lets the bounds pass be rewound.
        val input = if (inputStream is BufferedInputStream) {
            inputStream
        } else {
            BufferedInputStream(inputStream)
        }
        // 先获取options一些信息
        val options = BitmapFactory.Options()
        // The bounds-only decode fills outWidth and outHeight without allocating pixels, and
        // marking with Int.MAX_VALUE lets reset succeed however many header bytes that pass reads.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        input.mark(Int.MAX_VALUE)
        BitmapFactory.decodeStream(input, null, options)
        input.reset()
        val bitmapOriginWidth = options.outWidth
        val bitmapOriginHeight = options.outHeight
        // For a 90 or 270 degree angle the target width and height are swapped, because sampling
        // and cropping happen before rotateBitmap; for example, angle 90 with a 300x400 target
        // plans a 400x300 decode that becomes 300x400 after rotating.
        val decodeOptionsAndRegion = getDecodeOptionsAndRegion(
            if (rotationAngle % 180 == 0) requiredWidth else requiredHeight,
            if (rotationAngle % 180 == 0) requiredHeight else requiredWidth,
            bitmapOriginWidth,
            bitmapOriginHeight,
            scaleType,
            imageType,
            bitmapConfig
        )
        val decodeOptions = decodeOptionsAndRegion.first
        // Bounds mode is cleared here on the returned options whichever branch of
        // getDecodeOptionsAndRegion produced them.
        decodeOptions.inJustDecodeBounds = false
        val decodeRegion = decodeOptionsAndRegion.second
        // The stream is closed inside decodeRegionOrFallback, so the caller must not reuse it
        // afterwards.
        val decodeBitmap = decodeRegionOrFallback(input, decodeOptions, decodeRegion)
        // Rotation works on the already reduced bitmap, so it touches fewer pixels, and a null
        // decode passes through as null.
        val bitmap = rotateBitmap(decodeBitmap, rotationAngle)
        // Records the sample size, the mime type from UriUtils.getMimeType and the crop rectangle
        // (null for a whole-image decode) that produced the bitmap.
        val info =
            DecodeInfo(decodeOptions.inSampleSize, UriUtils.getMimeType(decodeOptions), decodeRegion)
        return Pair(info, bitmap)
    }

    // 解码出问题时try-catch一下，走fallback直接decodeStream
    private fun decodeRegionOrFallback(
        stream: InputStream,
        options: BitmapFactory.Options,
        rect: Rect?
    ): Bitmap? {
        // Marks the current position, which is the image start after decodeImage's reset, so the
        // catch branch can rewind to it.
        stream.mark(Int.MAX_VALUE)
        return try {
            // The FilterInputStream with an empty close keeps decodeStreamOrRegion's finally from
            // closing the real stream, so the stream is still readable for the fallback.
            decodeStreamOrRegion(object : FilterInputStream(stream) {
                override fun close() {}
            }, options, rect)
        } catch (t: Throwable) {
            // Catching Throwable also covers Errors such as OutOfMemoryError; the fallback reuses
            // the same options, so sampling and density scaling still apply but no crop is made.
            UriUtils.logThrowable(t)
            // The wrapper above keeps the stream open, so the fallback rewinds it to the mark and
            // decodes from the start.
            stream.reset()
            BitmapFactory.decodeStream(stream, null, options)
        } finally {
            // The real stream is closed here on both the success and the fallback path, and a
            // failure to close is only logged.
            try {
                stream.close()
            } catch (e: Exception) {
                UriUtils.logThrowable(e)
            }
        }
    }

    // 根据是否有decodeRegion 选择 regionDecode 或 bitmapDecode，最后要关闭流
    @Suppress("DEPRECATION")
    private fun decodeStreamOrRegion(
        stream: InputStream,
        options: BitmapFactory.Options,
        rect: Rect?
    ): Bitmap? {
        // Chooses a whole-image decode when rect is null and a region decode otherwise;
        // regionDecoder lives outside the try so the finally can recycle its native resources even
        // when decodeRegion throws.
        var regionDecoder: BitmapRegionDecoder? = null
        var bitmap: Bitmap? = null
        try {
            if (rect == null) {
                bitmap = BitmapFactory.decodeStream(stream, null, options)
            } else {
                regionDecoder = BitmapRegionDecoder.newInstance(stream, false)
                // The rect is in source pixel coordinates while options.inSampleSize still shrinks
                // the output, so a 3000x3000 region with sample size 4 comes out at about 750x750.
                bitmap = regionDecoder.decodeRegion(rect, options)
            }
        } finally {
            regionDecoder?.recycle()
            try {
                // 在finally中手动关一下流
                stream.close()
            } catch (e: Exception) {
                UriUtils.logThrowable(e)
            }
        }
        return bitmap
    }

    /**
     * 根据[inputStream]和要展示的控件大小，计算出要使用的options。
     */
    @JvmStatic
    fun getDecodeOptions(
        inputStream: InputStream,
        requiredWidth: Int,
        requiredHeight: Int,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): BitmapFactory.Options {
        // 先获取options一些信息
        val options = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        // The bounds pass reads inputStream without mark or reset, so the stream is left past the
        // header and a real decode with these options needs a new or rewound stream.
        BitmapFactory.decodeStream(inputStream, null, options)
        // Only the sample size and config are set for the real decode, with no crop and no density
        // scaling.
        options.inJustDecodeBounds = false
        Logger.logDebug(
            "XhsBitmapUtils.getDecodeOptions(), " +
                    "options.outWidth = ${options.outWidth}, " +
                    "options.outHeight = ${options.outHeight}"
        )
        // 计算 SampleSize
        options.inSampleSize =
            calculateInSampleSize(options.outWidth, options.outHeight, requiredWidth, requiredHeight)
        options.inPreferredConfig = bitmapConfig
        return options
    }

    /**
     * 根据[filePath]文件和要展示的控件大小，计算出要使用的options，文件不存在时返回null。
     */
    @JvmStatic
    fun getDecodeOptionsForFile(
        // 原文件
        filePath: String,
        // 按View大小降采样
        requiredWidth: Int,
        requiredHeight: Int,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): BitmapFactory.Options? {
        val file = File(filePath)
        val options: BitmapFactory.Options
        // A missing file returns null; an existing file that does not decode leaves outWidth and
        // outHeight at -1, which calculateInSampleSize turns into a sample size of 1.
        if (!file.exists()) {
            return null
        }
        options = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        // decodeFile opens the file itself, so there is no stream position to restore afterwards.
        BitmapFactory.decodeFile(filePath, options)
        options.inJustDecodeBounds = false
        Logger.logDebug(
            "XhsBitmapUtils.getDecodeOptions(), " +
                    "options.outWidth = ${options.outWidth}, " +
                    "options.outHeight = ${options.outHeight}"
        )
        // 计算 SampleSize
        options.inSampleSize =
            calculateInSampleSize(options.outWidth, options.outHeight, requiredWidth, requiredHeight)
        options.inPreferredConfig = bitmapConfig
        return options
    }

    /**
     * 主要用于计算[Bitmap]decode时需要的裁剪参数[Rect]和普通缩放参数[options.inSampleSize]。
     * @param requiredWidth UI控件的展示宽度
     * @param requiredHeight UI控件的展示高度
     * @param bitmapOriginWidth [Bitmap]的原始宽度
     * @param bitmapOriginHeight [Bitmap]的原始高度
     * @param scaleType 展示的缩放模式，代表了要如何缩放和裁剪
     */
    @JvmStatic
    @JvmOverloads
    @Suppress("DEPRECATION")
    fun getDecodeOptionsAndRegion(
        requiredWidth: Int,
        requiredHeight: Int,
        bitmapOriginWidth: Int,
        bitmapOriginHeight: Int,
        scaleType: ScaleType2,
        imageType: String,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Triple<BitmapFactory.Options, Rect?, Int> {
        Logger.logDebug(
            "DecodeUtils.getDecodeOptionsAndDecodeRegion(), " +
                    "requiredWidth = $requiredWidth, " +
                    "requiredHeight = $requiredHeight, " +
                    "bitmapOriginWidth = $bitmapOriginWidth, " +
                    "bitmapOriginHeight = $bitmapOriginHeight"
        )
        val options = BitmapFactory.Options()
        // 一些无效的入参，直接返回原始的options
        if (bitmapOriginHeight == 0
            || requiredWidth <= 0
            || requiredHeight <= 0
            // 宽高比一致且原图不比控件大
            || (bitmapOriginWidth <= requiredWidth && bitmapOriginWidth * requiredHeight == bitmapOriginHeight * requiredWidth)
        ) {
            // 直接退出
            Logger.logDebug(
                "getDecodeOptionsAndDecodeRegion() 返回原始的options，" +
                        "XhsBitmapUtils.getDecodeOptionsAndDecodeRegion(), " +
                        "bitmapOriginWidth = $bitmapOriginWidth, " +
                        "bitmapOriginHeight = $bitmapOriginHeight, " +
                        "requiredWidth = $requiredWidth, " +
                        "requiredHeight = $requiredHeight"
            )
            // Early exit with plain options and no region when the source height is 0, the target
            // is non-positive, or the source is no wider than the target with exactly the same
            // aspect ratio, which is checked by cross-multiplying integers (400x300 into 800x600
            // passes). The third value is 0 here.
            return Triple(options, null, 0)
        } else {
            // 初始化一些options参数
            options.inJustDecodeBounds = false
            options.inDither = true
            options.inSampleSize = 1
            options.inPreferredConfig = bitmapConfig
            // The options are now set up for a real decode at full size, which the following steps
            // may reduce.
            options.inMutable = true
        }
        // 1.Case 0 原图是小图，直接加载原图
        if (requiredWidth > bitmapOriginWidth && requiredHeight > bitmapOriginHeight) {
            // A source smaller than the target in both dimensions is decoded at full size with no
            // sampling or crop, for example 200x100 into 400x300.
            return Triple(options, null, 0)
        }
        // 2.Case 1 大图走SubsamplingDecode
        // 2.1计算# inSampleSize
        options.inScaled = true
        // A coarse power-of-two reduction comes first, and scaleFactor then covers the remaining
        // fractional gap.
        options.inSampleSize = calculateInSampleSize(
            bitmapOriginWidth,
            bitmapOriginHeight,
            requiredWidth,
            requiredHeight
        )
        val inSampleSize = options.inSampleSize
        // 2.2计算# scaleFactor
        var scaleFactor = 1.0 // 缩放系数
        var scaleDecodeSize = 0
        // With no Application available, scaleFactor stays 1.0 and scaleDecodeSize stays 0, so
        // only sampling and the region choice apply.
        XYUtilsCenter.getApplication()?.let { app ->
            // 缩放Factor，取降采样decode后width像素和requiredWidth的比例
            scaleFactor = when (scaleType) {
                // Example: 4000x3000 into 500x500 gives inSampleSize 4 and a sampled 1000x750, so
                // scaleFactor = min(4000/2000, 3000/2000) = 1.5; taking the min keeps both sides
                // at least the target so a crop can fill it.
                ScaleType2.CENTER_CROP -> {
                    val scaleFactorWidth = bitmapOriginWidth * 1.0 / (inSampleSize)
                    val scaleFactorHeight = bitmapOriginHeight * 1.0 / (inSampleSize)
                    if (scaleFactorWidth > requiredWidth && scaleFactorHeight > requiredHeight) {
                        min(
                            bitmapOriginWidth * 1.0 / (inSampleSize * requiredWidth),
                            bitmapOriginHeight * 1.0 / (inSampleSize * requiredHeight)
                        )
                    } else {
                        // 无需缩放
                        1.0
                    }
                }
                // Takes the larger ratio so the whole image fits inside the target, and scales
                // when either sampled side is too big; the same example gives max(2, 1.5) = 2, or
                // 500x375.
                ScaleType2.MAX_SCALE -> {
                    val scaleFactorWidth = bitmapOriginWidth * 1.0 / (inSampleSize)
                    val scaleFactorHeight = bitmapOriginHeight * 1.0 / (inSampleSize)
                    if ((scaleFactorWidth > requiredWidth) || (scaleFactorHeight > requiredHeight)) {
                        max(
                            bitmapOriginWidth * 1.0 / (inSampleSize * requiredWidth),
                            bitmapOriginHeight * 1.0 / (inSampleSize * requiredHeight)
                        )
                    } else {
                        // 无需缩放
                        1.0
                    }
                }
                // Scales by width only, so the sampled width lands on requiredWidth and the height
                // follows proportionally.
                ScaleType2.FIT_X_FIRST -> {
                    val scaleFactorWidth = bitmapOriginWidth * 1.0 / (inSampleSize)
                    if (scaleFactorWidth > requiredWidth) {
                        bitmapOriginWidth * 1.0 / (inSampleSize * requiredWidth)
                    } else {
                        // 无需缩放
                        1.0
                    }
                }
                // Scales by height only, so the sampled height lands on requiredHeight.
                ScaleType2.FIT_Y_FIRST -> {
                    val scaleFactorHeight = bitmapOriginHeight * 1.0 / (inSampleSize)
                    if (scaleFactorHeight > requiredHeight) {
                        bitmapOriginHeight * 1.0 / (inSampleSize * requiredHeight)
                    } else {
                        // 无需缩放
                        1.0
                    }
                }
                else -> 1.0
            }
            // BitmapFactory scales by inTargetDensity/inDensity, so inDensity =
            // density*scaleFactor shrinks the output by about 1/scaleFactor; for example, density
            // 480 and factor 1.5 give inDensity 720. FORCE_REGION_DECODE skips this and leaves
            // scaleDecodeSize at 0.
            if (scaleType != ScaleType2.FORCE_REGION_DECODE) {
                // 通过inDensity和inTargetDensity让decode时按scaleFactor缩放
                val dm: DisplayMetrics = app.resources.displayMetrics
                val density = dm.densityDpi
                options.inDensity = (density * scaleFactor).toInt()
                options.inTargetDensity = density
                // Estimates the scaled pixel count before sampling: 4000*3000/2.25 = 5,333,333 in
                // the CENTER_CROP example.
                scaleDecodeSize = (bitmapOriginWidth * bitmapOriginHeight * 1.0 /
                        (scaleFactor * scaleFactor)).toInt()
            }
        }
        var decodeRegion: Rect? = null
        var regionDecodeSize = 0
        val mimeType = imageType
        // 符合区域decode格式 & 可以缩放 & 缩放面积<区域面积
        if (ImageTypes.supportsRegionDecode(mimeType)) {
            // MAX_SCALE comes in only when no scale was needed, while CENTER_CROP and
            // FORCE_REGION_DECODE always come in.
            if ((scaleFactor == 1.0
                        && scaleType == ScaleType2.MAX_SCALE)
                || scaleType == ScaleType2.CENTER_CROP
                // 强制区域decode
                || scaleType == ScaleType2.FORCE_REGION_DECODE
            ) {
                // 1.CenterCrop模式，或者MAX_SCALE没有缩放就是CenterCrop，可以在宽或者高的方向进行裁剪
                decodeRegion = if (bitmapOriginWidth * 1.0 / requiredWidth > bitmapOriginHeight * 1.0 / requiredHeight) {
                    // 要减去的宽度
                    val divideWidth =
                        ((bitmapOriginHeight * 1.0 / requiredHeight) * requiredWidth).toInt()
                    // A source relatively wider than the target keeps its full height and crops a
                    // centred strip; for 4000x3000 into 500x500, 8 > 6 gives divideWidth 3000 and
                    // the rect (500,0,3500,3000). Equal ratios give null, meaning no crop.
                    val left = (bitmapOriginWidth - divideWidth) / 2
                    val right = (bitmapOriginWidth + divideWidth) / 2
                    Rect(left, 0, right, bitmapOriginHeight)
                } else if (bitmapOriginWidth * 1.0 / requiredWidth < bitmapOriginHeight * 1.0 / requiredHeight) {
                    // 要减去的高度
                    val divideHeight =
                        ((bitmapOriginWidth * 1.0 / requiredWidth) * requiredHeight).toInt()
                    // A source relatively taller than the target keeps its full width and crops a
                    // centred band whose height is width/requiredWidth*requiredHeight.
                    val top = (bitmapOriginHeight - divideHeight) / 2
                    val bottom = (bitmapOriginHeight + divideHeight) / 2
                    Rect(0, top, bitmapOriginWidth, bottom)
                } else null
                // This is the source pixel area of the crop, 9,000,000 in the example, or 0 when
                // there is no crop.
                regionDecodeSize = decodeRegion?.let { it.width() * it.height() }
                    ?: 0
            } else if (scaleType == ScaleType2.FIT_X_FIRST) {
                // 宽优先需要在高的方向位移裁剪，类似大图模式
                // srcWidth=图片在x方向的缩放比。
                val srcWidth =
                    bitmapOriginWidth * 1.0 / requiredWidth
                // Crops only when the image is relatively taller than the target; for 1000x4000
                // into 500x500, 2 < 8 gives a band height of 1000 and the rect (0,1500,1000,2500).
                if (srcWidth < bitmapOriginHeight * 1.0 / requiredHeight) {
                    val divideHeight = (srcWidth * requiredHeight).toInt()
                    val top = (bitmapOriginHeight - divideHeight) / 2
                    val bottom = (bitmapOriginHeight + divideHeight) / 2
                    decodeRegion = Rect(0, top, bitmapOriginWidth, bottom)
                    regionDecodeSize = decodeRegion.width() * decodeRegion.height()
                }
            } else if (scaleType == ScaleType2.FIT_Y_FIRST) {
                // 高优先需要在宽的方向位移裁剪，类似大图模式
                // 跳过条件与FitX相反，这里就不多赘述了
                val srcHeight =
                    bitmapOriginHeight * 1.0 / requiredHeight

                // Crops only when the image is relatively wider than the target, taking a centred
                // strip of width srcHeight*requiredWidth at full height.
                if ((bitmapOriginWidth * 1.0 / requiredWidth) > srcHeight) {
                    val divideWidth = (srcHeight * requiredWidth).toInt()
                    val left = (bitmapOriginWidth - divideWidth) / 2
                    val right = (bitmapOriginWidth + divideWidth) / 2
                    decodeRegion = Rect(left, 0, right, bitmapOriginHeight)
                    regionDecodeSize = decodeRegion.width() * decodeRegion.height()
                }
            }
        }
        // 如果算出来采样比大于裁剪，就使用裁剪
        if (decodeRegion != null && regionDecodeSize != 0) {
            // The region is dropped when the scaled estimate exists and is smaller; in the
            // CENTER_CROP example 5,333,333 < 9,000,000, so a scaled whole-image decode is used.
            // FORCE_REGION_DECODE has a scaled estimate of 0, so it keeps its region.
            if (scaleDecodeSize != 0 && scaleDecodeSize < regionDecodeSize) {
                // 区域decode走了缩放，并且预估的缩放面积<区域Size，还是可以进行原图缩放模式
                decodeRegion = null
            }
        }
        // 打log
        val useTag = if ((decodeRegion == null)) {
            // useTag only labels the debug log line.
            if (scaleFactor != 1.0) {
                "scale"
            } else " ----------------  origin ---------------- "
        } else {
            "region"
        }
        // The third returned value is the chosen estimate divided by the sample size squared:
        // 5,333,333/16 = 333,333 in the example.
        var bitmapUtilsDecodeSize = if ((decodeRegion == null)) {
            scaleDecodeSize / (inSampleSize * inSampleSize)
        } else {
            regionDecodeSize / (inSampleSize * inSampleSize)
        }
        // When the chosen estimate is 0, for example because no Application was available, the
        // full source area divided by the sample size squared is used instead.
        if (bitmapUtilsDecodeSize == 0) {
            bitmapUtilsDecodeSize = bitmapOriginWidth * bitmapOriginHeight / (inSampleSize * inSampleSize)
        }
        Logger.logDebugWithTag(
            "FasterFresco-Debug", "use $useTag decode," +
                    " bitmapUtilsDecodeSize = $bitmapUtilsDecodeSize," +
                    " decodeRegion = $decodeRegion," +
                    " regionDecodeSize = $regionDecodeSize," +
                    " scaleDecodeSize = $scaleDecodeSize," +
                    " scaleFactor = $scaleFactor," +
                    " options.inDensity = ${options.inDensity}," +
                    " options.inTargetDensity = ${options.inTargetDensity}"
        )
        return Triple(options, decodeRegion, bitmapUtilsDecodeSize)
    }

    @JvmStatic
    @JvmOverloads
    fun getDecodeOptionsAndRegion(
        requiredParams: ImageRequestParams,
        requiredWidth: Int,
        requiredHeight: Int,
        imageType: String,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    ): Triple<BitmapFactory.Options, Rect?, Int> {
        // Passes requiredParams.requiredWidth/requiredHeight as the target size and this
        // overload's requiredWidth/requiredHeight arguments as the source width and height,
        // together with requiredParams.scaleType.
        return getDecodeOptionsAndRegion(
            requiredParams.requiredWidth,
            requiredParams.requiredHeight,
            requiredWidth,
            requiredHeight,
            requiredParams.scaleType,
            imageType,
            bitmapConfig
        )
    }

    /**
     * 计算[BitmapFactory.Options.inSampleSize]。
     */
    @JvmStatic
    fun calculateInSampleSize(
        bitmapOriginWidth: Int,
        bitmapOriginHeight: Int,
        requiredWidth: Int,
        requiredHeight: Int
    ): Int {
        // Returns the largest power of two not above the smaller downscale ratio truncated to Int;
        // for 4000x3000 into 500x500 the ratios 8 and 6 give 6, and the loop stops at 4. Ratios
        // below 2 give 1, so the sampled image stays at least the target size in both dimensions.
        var inSampleSize = 1
        val factorWidth = bitmapOriginWidth * 1.0 / requiredWidth
        val factorHeight = bitmapOriginHeight * 1.0 / requiredHeight
        val calculatedInSampleSize = min(factorWidth, factorHeight).toInt()
        while (inSampleSize <= calculatedInSampleSize / 2) {
            inSampleSize *= 2
        }
        // 1.inSampleSize 是2的幂。
        // 2.不用 >1 判断，因为inSampleSize最小就是1
        return inSampleSize
    }

    @JvmStatic
    fun getExifRotation(exifInterface: ExifInterface): Int {
        // Only the three pure-rotation tags map to degrees; mirrored orientations and a missing
        // tag, which defaults to NORMAL, give 0, and an IOException is logged and also gives 0.
        var orientation = 0
        try {
            orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: IOException) {
            UriUtils.logThrowable(e)
        }
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    @JvmStatic
    fun getRotationFromPath(path: String): Int {
        // A missing file returns 0 without constructing an ExifInterface.
        return if (!File(path).exists()) {
            0
        } else getExifRotation(ExifInterface(path))
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degree: Int): Bitmap? {
        var bitmap = bitmap
        // Reducing modulo 360 makes 450 rotate by 90 and 360 do nothing; Kotlin's % keeps the
        // sign, so -90 stays -90 and rotates the other way.
        val rotationDegree = degree % 360
        if (rotationDegree != 0 && bitmap != null) {
            val matrix = Matrix()
            matrix.postRotate(rotationDegree.toFloat())
            // With a matrix, createBitmap sizes the result to the rotated bounds, so 90 or 270
            // swaps width and height; filtering smooths the resampled pixels.
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        return bitmap
    }

    fun degreeToExifOrientation(degree: Int): Int {
        // Angles are reduced modulo 360, so 450 maps to ROTATE_90, while negative or non-right
        // angles such as -90 or 45 fall to NORMAL.
        return when (degree % 360) {
            0 -> ExifInterface.ORIENTATION_NORMAL
            90 -> ExifInterface.ORIENTATION_ROTATE_90
            180 -> ExifInterface.ORIENTATION_ROTATE_180
            270 -> ExifInterface.ORIENTATION_ROTATE_270
            else -> ExifInterface.ORIENTATION_NORMAL
        }
    }

    /**
     * 从[InputStream]读取Exif旋转角度
     */
    fun readRotationFromStream(inputStream: InputStream): Int {
        // The format is detected from the header and the orientation is then read from the same
        // stream; JPEG and HEIF differ only in which parser reads the tag, and both turn it into
        // degrees with JfifUtil.getAutoRotateAngleFromOrientation.
        return when (com.facebook.imageformat.ImageFormatChecker.getImageFormat(inputStream)) {
            com.facebook.imageformat.DefaultImageFormats.JPEG -> {
                JfifUtil.getAutoRotateAngleFromOrientation(
                    JfifUtil.getOrientation(
                        inputStream
                    )
                )
            }
            com.facebook.imageformat.DefaultImageFormats.HEIF -> {
                JfifUtil.getAutoRotateAngleFromOrientation(HeifExifUtil.getOrientation(inputStream))
            }
            // 这里的 else 包括了 [不含旋转角度字段的图片格式（webp, gif）] 和 [其他格式]
            else -> 0
        }
    }

    fun exifOrientationToDegree(orientation: Int): Int {
        // Uses the same tag-to-degree mapping as getExifRotation, for callers that already hold
        // the orientation value.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
