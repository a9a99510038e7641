/*
 * Gathers descriptive data about media files and derives a cache key for an edited slice. Image
 * EXIF tags and video metadata, codec names and stream properties are each flattened into one map.
 * Both readers swallow failures, so callers get an empty or partial map rather than an exception.
 */
package capa.media.location

import account.login.api.AccountManager
import app.capa.commons2.CapaLog
import app.capa.commons2.ReflectUtils
import app.module.utils.device.MD5Util
import com.lorvodex.capa.lib.newcapa.videoedit.data.Slice
import com.lorvodex.library.videoedit.XavEditWrapper
import com.lorvodex.library.videoedit.media.XavAVFileInfo
import androidx.annotation.WorkerThread
import java.io.File
import java.nio.ByteOrder

object MediaInfoHelper {

    @WorkerThread
    fun readExifAttributes(imagePath: String): HashMap<String, Any>{
        val exifValueMap = HashMap<String, Any>()
        try {
            val exifInterface = androidx.exifinterface.media.ExifInterface(imagePath)
            // mAttributes is a private field of ExifInterface, read by reflection; a null result
            // leaves the map empty.
            val attribute = ReflectUtils.getFieldValue(exifInterface::class.java, exifInterface, "mAttributes")
            if (attribute != null) {
                val mAttributes = attribute as Array<HashMap<String, Any>>
                mAttributes.forEach {
                    // All attribute tables are merged into one map, so a tag present in several
                    // tables keeps the value from the last table iterated; each value becomes text
                    // through its getStringValue method with big-endian byte order.
                    it.forEach {
                        exifValueMap[it.key] = it.value.javaClass
                                .let { clazz ->
                                    ReflectUtils.invokeMethodWithArgs(clazz, it.value, "getStringValue", arrayOf(ByteOrder.BIG_ENDIAN.javaClass), arrayOf(ByteOrder.BIG_ENDIAN))
                                }
                    }
                }
            }
        }catch (e: Exception){
            // Any failure, such as a missing file or a reflection error, is only logged; entries
            // copied before it stay in the returned map.
            CapaLog.logThrowable(e)
        }
        return exifValueMap
    }

    @WorkerThread
    fun readMetadata(videoPath: String): Map<String, Any> {
        return try {
            val avFileInfo = XavEditWrapper.getAVFileInfo(videoPath)
            val videoMetadata = (avFileInfo?.metadataMap ?: emptyMap<String, String>()) as MutableMap<String, String>
            // These two keys overwrite any same-named entries from the file's own metadata.
            videoMetadata.put("audioCodeId", codecName(avFileInfo.audioCodeId))
            videoMetadata.put("videoCodeId", codecName(avFileInfo.videoCodeId))
            val infoMap = buildInfoMap(avFileInfo)
            HashMap<String, Any>().apply {
                putAll(videoMetadata)
                // Added last, so on a key clash the stream properties win over the metadata.
                putAll(infoMap)
            }
        } catch (e: Throwable) {
            // Every Throwable, including one caused by a null file info, ends in an empty map.
            emptyMap<String, Any>()
        }
    }

    private fun codecName(codeId: Int): String {
        // Ids other than the three known ones stay visible in the text, e.g. 100 becomes unSupport
        // codeId--100.
        return when (codeId) {
            27 -> CodecType.H264.name
            173 -> CodecType.H265.name
            86018 -> CodecType.AAC.name
            else -> "unSupport codeId--$codeId"
        }
    }

    private fun buildInfoMap(info: XavAVFileInfo): Map<String, Any> = mapOf(
            "video_stream_count" to info.videoStreamCount,
            "width" to info.width,
            "height" to info.height,
            "frame_rate" to info.frameRate,
            "rotate" to info.rotate,
            "audio_stream_count" to info.audioStreamCount,
            "sample_rate" to info.sampleRate,
            "channel_count" to info.channelCount,
            "audio_bitrate" to info.audioBitrate,
            "duration" to info.duration,
            "data_rate" to info.dataRate,
            "color_primaries" to info.colorPrimaries.name,
            "transfer_characteristic" to info.transferCharacteristic.name,
            "color_space" to info.colorSpace.name,
            "color_range" to info.colorRange.name
    )

    fun buildCacheKey(slice: Slice): String {
        val sliceStats = SliceStats.from(slice)
        // Falls back to the source video path when the origin path is null or empty.
        val originVideoPath = slice.originVideoPath?.takeIf { it.isNotEmpty() } ?: slice.videoSource.videoPath
        // Fields are concatenated without separators before hashing; a missing account adds
        // nothing, a null range adds the text null, and a missing file has length 0.
        return MD5Util.md5(
                StringBuffer()
                        .append(AccountManager.getAccountInfo()?.userId ?: "")
                        .append(sliceStats.totalDuration - sliceStats.trimmedDuration)
                        .append(sliceStats.range?.startIndex)
                        .append(sliceStats.range?.endIndex)
                        .append(File(originVideoPath).length())
                        .append(sliceStats.tag)
                        .toString()
        )
    }


    // Codec ids as reported by XavAVFileInfo
    enum class CodecType(mediaId: Int) {
        /**
         * Each constant's name is the text codecName reports for its id.
         */
        H264(27),
        H265(173),
        AAC(86018)
    }
}
