/*
 * Decodes video frames at timestamps from a TimestampProvider and posts each one to a UI Handler
 * as MSG_UPDATE. A ThreadUtils background task drives the SWDecoder seeks, and the decoder hands
 * each frame to onBitmapReady, which downscales and rotates it before posting. Set the handler and
 * provider first, then call extractFrames for one URI or extractFromSources for clips joined end
 * to end. The companion grabs single frames with MediaMetadataRetriever.
 */
package app.capa.commons2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import app.ui.callback.BitmapCallback
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable
import com.lorvodex.capa.lib.snapshot.SWDecoder
import com.lorvodex.capa.lib.videoplay.CapaVideoSource
import kotlin.math.min

class VideoFrameExtractor(private val mContext: Context) : BitmapCallback {
    /**
     * Timestamps are in milliseconds; callers multiply them by 1000 to get the microseconds the
     * decoder seeks to.
     */
    interface TimestampProvider {
        fun getTimestamps(): LongArray?
    }

    private var timestampProvider: TimestampProvider? = null
    private var uiHandler: Handler? = null
    /**
     * When true, scaled frames are made square, with the height set to the scaled width.
     */
    var needResize = false
    private val decoder = SWDecoder()
    /**
     * Target length in pixels of a frame's shorter side; zero or less makes both extract calls
     * report failure at once.
     */
    private var frameDimen: Int = 0

    init {
        frameDimen =
            mContext.resources.getDimensionPixelOffset(com.lorvodex.xhstheme.R.dimen.xhs_theme_dimension_40)
        decoder.setCallback(this)
    }

    //支持多段
    private fun decodeTimestamps(sources: List<CapaVideoSource>, timestamps: LongArray) {
        // Timestamps are positions on the clips joined end to end, and each source covers
        // [duration, duration + length). With lengths 3000 and 2000 ms, timestamp 4000 falls in
        // the second source at local 1000 ms, plus its startTime, times 1000. Sources with length
        // zero or less are skipped without advancing duration.
        ThreadUtils.submit(object : PriorityRunnable("seekToCov") {
            override fun execute() {
                var duration = 0L
                for (source in sources) {
                    val path = source.videoPath
                    val length = source.getOriginalVideoDuration()
                    if (length <= 0L) {
                        continue
                    }

                    try {
                        decoder.setDataSource(path)
                        decoder.prepare()
                        for (timestamp in timestamps) {
                            if (timestamp < duration || timestamp >= duration + length) {
                                continue
                            }
                            decoder.seekTo((timestamp - duration + source.startTime) * 1000) //微秒
                        }
                        decoder.release()
                    } catch (e: Throwable) {
                        // A failing source goes to the default handler, then the loop moves on
                        // with duration still advanced past it.
                        CapaLog.logThrowable(e)
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(), e
                        )
                    }

                    duration += length
                }
            }
        })
    }

    private fun isOversized(bitmap: Bitmap): Boolean =
        bitmap.width > frameDimen || bitmap.height > frameDimen

    override fun onBitmapReady(bitmap: Bitmap?, degrees: Float) {
        try {
            var outBitmap = bitmap
            if (outBitmap != null && isOversized(outBitmap)) {
                // Scale fits the shorter side to frameDimen: a 1080x1920 frame with frameDimen 120
                // gives scale 9 and 120x213, or 120x120 with needResize.
                val scale = min(outBitmap.width, outBitmap.height) / frameDimen.toFloat()
                val outWidth = (outBitmap.width / scale).toInt()
                val outHeight = if (needResize) outWidth else (outBitmap.height / scale).toInt()
                outBitmap = Bitmap.createScaledBitmap(outBitmap, outWidth, outHeight, false)
            }
            if (degrees != 0f) {
                val width = outBitmap!!.width
                val height = outBitmap.height
                val matrix = Matrix()
                matrix.setRotate(degrees)
                // createBitmap with the matrix sizes the result to the rotated bounds, so 90
                // degrees swaps width and height.
                outBitmap = Bitmap.createBitmap(outBitmap, 0, 0, width, height, matrix, true)
            }
            uiHandler?.obtainMessage(MSG_UPDATE, outBitmap)?.let { uiHandler?.sendMessage(it) }
        } catch (e: Exception) {
            CapaLog.logThrowable(e)
        }
    }

    /**
     * Decodes every provider timestamp from one URI on a background task; accuracy picks
     * seekToAccurately over seekTo. A null URI, a frameDimen of zero or less, or no timestamps
     * posts an empty MSG_UPDATE instead.
     */
    @SuppressLint("CodeCommentMethod")
    fun extractFrames(uri: Uri?, accuracy: Boolean = false) {
        //如果视频图片尺寸无法获取的话，返回错误
        if (uri == null || frameDimen <= 0) {
            uiHandler?.sendMessage(uiHandler?.obtainMessage(MSG_UPDATE))
            return
        }

        val timestamps = timestampProvider?.getTimestamps()
        if (timestamps == null || timestamps.isEmpty()) {
            uiHandler?.sendMessage(uiHandler?.obtainMessage(MSG_UPDATE))
            return
        }

        ThreadUtils.submit(object : PriorityRunnable("retrFram") {
            override fun execute() {
                try {
                    decoder.setDataSource(uri.toString())
                    CapaLog.logWarn("ijk", "java execute prepare() begin")
                    decoder.prepare()
                    timestamps.forEach { timestamp ->
                        if (!accuracy) {
                            decoder.seekTo(timestamp * 1000)
                        } else {
                            decoder.seekToAccurately(timestamp * 1000)
                        }
                    }
                    decoder.release()
                    CapaLog.logWarn("ijk", "java execute prepare() ing")
                    CapaLog.logWarn("ijk", "java execute prepare() out")
                } catch (e: Throwable) {
                    CapaLog.logThrowable(e)
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                        Thread.currentThread(), e
                    )
                }
            }
        })
    }

    /**
     * Multi-clip variant of extractFrames that always uses plain seekTo; timestampProvider must
     * already be set, since it is dereferenced with !! here.
     */
    fun extractFromSources(uriModelList: List<CapaVideoSource>?) {
        //如果视频列表为空，或者视频图片尺寸无法获取的话，返回错误
        if (uriModelList.isNullOrEmpty() || frameDimen <= 0) {
            uiHandler?.sendMessage(uiHandler?.obtainMessage(MSG_UPDATE))
            return
        }

        val timestamps = timestampProvider!!.getTimestamps()
        if (timestamps == null || timestamps.isEmpty()) {
            uiHandler?.sendMessage(uiHandler?.obtainMessage(MSG_UPDATE))
            return
        }

        decodeTimestamps(uriModelList, timestamps)
    }

    companion object RetrieverHelper {
        val MSG_UPDATE = 0

        @SuppressLint("CodeCommentMethod")
        fun getScaledFrame(
            context: Context,
            video: Uri?,
            width: Int,
            height: Int,
            timestamp: Long
        ): Bitmap? {
            if (video == null) return null

            var bitmap: Bitmap? = null
            try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(context, video)
                // Tries the nearest sync frame first and falls back to the exact closest frame
                // when that returns null.
                bitmap =
                    retriever.getFrameAtTime(
                        timestamp * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                    )
                if (bitmap == null) {
                    bitmap = retriever.getFrameAtTime(
                        timestamp * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                }
                // Scaling happens when either size is positive; getFrame passes -1 for both to
                // keep the original size.
                if (width > 0 || height > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap!!, width, height, false)
                }
                retriever.release()
            } catch (e: Throwable) {
                CapaLog.logThrowable(e)
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                    Thread.currentThread(), e
                )
            }
            // Null when video is null or no frame was retrieved; if scaling throws, the unscaled
            // frame is returned.
            return bitmap
        }

        @SuppressLint("CodeCommentMethod")
        fun getFrame(context: Context, video: Uri, timestamp: Long): Bitmap? {
            return getScaledFrame(context, video, -1, -1, timestamp)
        }
    }

    @SuppressLint("CodeCommentMethod")
    fun setFrameDimen(dimen: Int) {
        // Overrides the theme dimension read in init; it affects both scaling and the frameDimen
        // check in the extract calls.
        frameDimen = dimen
    }

    @SuppressLint("CodeCommentMethod")
    fun setUiHandler(handler: Handler?) {
        // All results and failures are posted to this handler; with null, nothing is delivered.
        uiHandler = handler
    }

    @SuppressLint("CodeCommentMethod")
    fun setTimestampProvider(func: TimestampProvider) {
        timestampProvider = func
    }
}
