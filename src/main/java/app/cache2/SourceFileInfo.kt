/*
 * Gson-mapped record of a downloadable source file: its URL, id, online state, version, offline
 * tip, config text, type, MD5 and optional font. The read-only properties at the end return the
 * same values under other names.
 */
package app.cache2

import app.sticker.effect.FontInfo
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SourceFileInfo {
    /**
     * Defaults apply when a key is missing from the JSON, since Gson keeps the values set by the
     * no-argument constructor.
     */
    @SerializedName("source_file_url")
    var fileNetUrl: String = ""

    @SerializedName("source_file_id")
    var fileId: Long = 0

    @SerializedName("source_file_online")
    var onlineState: Int = 0

    @SerializedName("source_file_version")
    var version: Long = 0

    @SerializedName("source_file_offline_tip")
    var offlineStr: String = ""

    @SerializedName("source_file_json")
    var config: String = ""


    @SerializedName("source_file_type")
    var sourceFileType: String = ""

    @SerializedName("source_file_md5")
    var fileMd5: String = ""

    @SerializedName("font")
    val font: FontInfo? = null

    fun getConfigJson(): JsonObject? {
        return JsonObject()
    }

    val fontData: FontInfo?
        get() = font
    val sourceFileId: Long
        get() = fileId
    val md5: String
        get() = fileMd5
    val offlineTip: String
        get() = offlineStr
    val online: Int
        get() = onlineState
    val fileType: String
        get() = sourceFileType
    val url: String
        get() = fileNetUrl
    val versionValue: Long
        get() = version
}
