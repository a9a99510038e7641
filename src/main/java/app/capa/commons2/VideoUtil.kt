/*
 * Stateless video helpers for reading metadata, saving cover frames as JPEG files, notifying the
 * media scanner, and making small formatting and threshold checks. Every metadata getter goes
 * through extractMetadata, which opens a MediaMetadataRetriever for a network or local URI and
 * passes the raw string to parseMetadataValue for typed conversion, falling back to 0 or null on
 * failure. Building a cover runs getVideoCoverBean, then buildVideoCoverBean, saveCoverImage,
 * saveBitmap and scanPath/scanFile in that order. The only mutable member is the default
 * visible-range threshold.
 */
package app.capa.commons2

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.TextUtils
import app.capa.text.input.DurationConfig
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.bean.VideoCoverBean
import org.apache.commons.io.IOUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.HashMap
import kotlin.math.max
import kotlin.math.min

object VideoUtil {
    private val TAG = VideoUtil::class.java.simpleName

    const val DEFAULT_VIDEO_MIME = "video/mp4"

    // 视频播放最小显示范围
    private var DEFAULT_VISIBLE_RANGE_TO_PLAY = 50

    /**
     * Divides targetWidth by the ratio clamped to [ratioMin, ratioMax], and falls back to ratioMax
     * when the ratio is zero or less, infinite or NaN; for example 1080 with ratio 0.5, min 0.75
     * and max 1.33 gives 1080 / 0.75 = 1440, and toInt truncates any fraction.
     */
    fun calculateTargetWidth(targetWidth: Int, ratio: Float, ratioMin: Float, ratioMax: Float): Int {
        val ratioW = if (ratio <= 0 || java.lang.Float.isInfinite(ratio) || java.lang.Float.isNaN(ratio)) {
            CapaLog.logDebug(TAG, "Invalid video aspect ratio! Video url: $ratio")
            targetWidth / ratioMax
        } else {
            targetWidth / min(max(ratio, ratioMin), ratioMax).toFloat()
        }
        return ratioW.toInt()
    }

    fun getVideoPath(videoUrl: String): String? {
        return if (!TextUtils.isEmpty(videoUrl)) {
            val uri = Uri.parse(videoUrl)
            uri.let {
                it.path
            }
        } else {
            null
        }
    }

    /**
     * Compares paths only, so the same path on different hosts or with different queries counts as
     * the same video, and two empty inputs compare equal because both paths are null.
     */
    fun isSameVideo(path1: String, path2: String): Boolean {
        return TextUtils.equals(getVideoPath(path1), getVideoPath(path2))
    }

    /**
     * Below 10000 the plain number is returned; otherwise it is divided by 10000 and formatted to
     * one decimal with the 万 suffix, so 123456 becomes "12.3万" and 10000 becomes "1.0万".
     */
    fun formatViewCount(viewCount: Int): String {
        val likeCountSb = StringBuilder()
        return if (viewCount < 10000) {
            likeCountSb.append("").append(viewCount.toString()).toString()
        } else {
            run {
                likeCountSb.append(DecimalFormat("#.0").format(viewCount / 10000.0f))
                likeCountSb.append("万").toString()
            }
        }
    }

    /**
     * 是十进制,如 0xb4即180
     */
    @SuppressLint("CodeCommentMethod")
    fun getVideoRotation(context: Context ,video: Uri): Int {
        // Returns 0 when the key is missing or the source cannot be opened.
        return extractMetadata(context ,video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, Int::class.java) ?: 0
    }

    @SuppressLint("CodeCommentMethod")
    fun getVideoMimeType(context: Context ,video: Uri): String {
        // The extracted value may be null or empty; both cases return DEFAULT_VIDEO_MIME, so the
        // non-null assertion below only runs on a non-empty string.
        val mime = extractMetadata(context ,video, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, String::class.java)
        CapaLog.logDebug(TAG, "video=${video.path}, mime=$mime")
        return if (TextUtils.isEmpty(mime)) {
            DEFAULT_VIDEO_MIME
        } else {
            mime!!
        }
    }

    fun getTrimMinTime(): Int {
        return DurationConfig.minTrimTime().toInt()
    }

    fun getTrimMaxTime(): Int {
        return DurationConfig.maxTrimTime().toInt()
    }

    fun getTrimAllowMaxTime(): Int {
        return DurationConfig.allowMaxTrimTime().toInt()
    }

    /**
     * Reads the same DurationConfig value as getTrimMinTime.
     */
    fun getTrimMinTimeThreshold(): Int {
        return DurationConfig.minTrimTime().toInt()
    }

    @SuppressLint("CodeCommentMethod")
    fun getVideoWidth(context: Context ,video: Uri): Int {
        return extractMetadata(context ,video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, Int::class.java) ?: 0
    }

    @SuppressLint("CodeCommentMethod")
    fun getVideoHeight(context: Context ,video: Uri): Int {
        return extractMetadata(context ,video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, Int::class.java) ?: 0
    }

    @SuppressLint("CodeCommentMethod")
    fun getVideoDuration(context: Context ,video: Uri): Long {
        // Duration as reported by the retriever, or 0 when it cannot be read.
        return extractMetadata(context ,video, MediaMetadataRetriever.METADATA_KEY_DURATION, Long::class.java) ?: 0
    }

    fun isOverPixelLimit(width: Int, height: Int): Boolean {
        // True only when the pixel count strictly exceeds the fixed limit.
        return width * height > 8847360
    }

    @SuppressLint("CodeCommentMethod")
    fun isNetworkUrl(path: String): Boolean {
        // Case-sensitive prefix check; any other scheme takes the local branch in extractMetadata.
        return path.startsWith("http://") || path.startsWith("https://")
    }

    @SuppressLint("CodeCommentMethod")
    fun <T> parseMetadataValue(metadata: String?, type: Class<T>): T? {
        var parseMetadata: T?
        try {
            parseMetadata = when {
                type.isAssignableFrom(Long::class.java) -> (if (metadata != null && metadata.isNotEmpty()) metadata.toLong() else 0.toLong()) as T
                type.isAssignableFrom(Int::class.java) -> (if (metadata != null && metadata.isNotEmpty()) metadata.toInt() else 0) as T
                else -> metadata as T
            }
        } catch (ex: NumberFormatException) {
            CapaLog.logThrowable(ex)
            parseMetadata = null
        }
        return parseMetadata
    }

    @SuppressLint("CodeCommentMethod")
    fun <T> extractMetadata(context: Context, mUri: Uri?, keyCode: Int, type: Class<T>): T? {
        if (mUri == null) {
            return parseMetadataValue(null, type)
        }

        val mmr = MediaMetadataRetriever()
        try {
            if (isNetworkUrl(mUri.toString())) {
                // Network URIs are opened with an empty header map; all others are opened through
                // the context.
                mmr.setDataSource(mUri.toString(), HashMap<String, String>())
            } else {
                mmr.setDataSource(context, mUri)
            }
        } catch (ex: IllegalArgumentException) {
            // IllegalArgumentException is a RuntimeException and gets the same handling; it is
            // listed first because Kotlin checks catch clauses in order.
            CapaLog.logThrowable(ex)
            return parseMetadataValue(null, type)
        } catch (ex: RuntimeException) {
            CapaLog.logThrowable(ex)
            return parseMetadataValue(null, type)
        }

        val metadata = mmr.extractMetadata(keyCode)
        val parseMetadata = parseMetadataValue(metadata, type)
        mmr.release()
        return parseMetadata
    }

    @SuppressLint("CodeCommentMethod")
    fun saveBitmap(context: Context, bitmap: Bitmap?, path: Uri?) {
        // Writes a JPEG at quality 92 to the URI's path, then asks the media scanner to index it.
        // An IOException is logged, the stream is closed in finally, and the elapsed time is
        // logged on every non-null path.
        var out: FileOutputStream? = null
        val startTime = System.currentTimeMillis()
        if (path != null) {
            try {
                out = FileOutputStream(path.path)
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 92, out)
                    scanPath(path.path ?: "")
                }
            } catch (e: IOException) {
                CapaLog.logThrowable(e)
            } finally {
                IOUtils.closeQuietly(out)
                val costTime = System.currentTimeMillis() - startTime
                CapaLog.logDebug("BitmapUtils", "save image use:${costTime}ms")
            }
        }
    }

    @SuppressLint("CodeCommentMethod")
    fun buildVideoCoverBean(
        context: Context,
        videoPath: Uri,
        coverBitmap: Bitmap?,
        coverPhotoDir: String,
        timePointUs: Long
    ): VideoCoverBean? {
        // A null bitmap yields null, and no file is written.
        if (coverBitmap == null) {
            return null
        }
        // The file is written before the bean is filled, and the bean keeps both the in-memory
        // bitmap and the saved file.
        val coverFile = saveCoverImage(context, coverBitmap, coverPhotoDir)
        val coverBean = VideoCoverBean()
        coverBean.videoPath = videoPath.toString()
        coverBean.coverBitmap = coverBitmap
        coverBean.coverFile = coverFile
        coverBean.timePoint = timePointUs
        coverBean.width = coverBitmap.width
        coverBean.height = coverBitmap.height
        return coverBean
    }

    fun getVideoCoverBean(
        context: Context,
        videoPath: Uri?,
        coverPhotoDir: String,
        timePointUs: Long
    ): VideoCoverBean? {
        if (videoPath == null) return null
        // getFrame receives timePointUs / 1000 (2500000 becomes 2500), while the bean stores the
        // undivided value.
        return buildVideoCoverBean(
            context,
            videoPath,
            VideoFrameExtractor.getFrame(
                context,
                videoPath,
                timePointUs / 1000
            ),
            coverPhotoDir,
            timePointUs
        )
    }

    fun saveCoverImage(
        context: Context,
        coverBitmap: Bitmap,
        coverPhotoDir: String
    ): File {
        val sb = StringBuilder()
        sb.append(coverPhotoDir)
        // The name comes from the current millisecond, so two calls within the same millisecond
        // share a name; any existing file with that name is deleted first.
        val fileName = "video_cover_${System.currentTimeMillis()}.jpg"
        sb.append(File.separator).append(fileName)
        val coverImagePath = sb.toString()
        val coverImageFile = File(coverImagePath)
        if (coverImageFile.exists()) {
            // 删除原始文件缓存
            coverImageFile.delete()
        }
        // Uri.parse on a plain path gives a URI whose path is that same string, which saveBitmap
        // then opens.
        saveBitmap(context, coverBitmap, Uri.parse(coverImagePath))
        CapaLog.logDebug("SelectCover", "cover path=$coverImagePath")
        return File(coverImagePath)
    }

    @SuppressLint("CodeCommentMethod")
    fun scanFile(file: File?) {
        if (file != null && file.exists()) {
            // Broadcast through the application instance, so no caller context is needed; a null
            // or missing file is skipped.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(file)
            CapaApplication.app.sendBroadcast(intent)
        }
    }

    @SuppressLint("CodeCommentMethod")
    fun scanPath(path: String) {
        if (!TextUtils.isEmpty(path)) {
            scanFile(File(path))
        }
    }

    @JvmOverloads
    fun isVisibleRangeReached(visibleRangePercent: Int, visibleRangePercentToPlay: Int = DEFAULT_VISIBLE_RANGE_TO_PLAY): Boolean {
        return visibleRangePercent >= visibleRangePercentToPlay
    }

}
