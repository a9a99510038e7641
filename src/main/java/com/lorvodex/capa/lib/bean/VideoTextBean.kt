package com.lorvodex.capa.lib.bean

import androidx.annotation.Keep
import app.capa.model.DownloadableResource
import com.google.gson.annotations.SerializedName

/**
 * A video text font style from the server (FontService.getFontStyles, getFont): its [name] and the
 * font file, fetched from [fontUrl] before use (no url: the system font).
 */
@Keep
class VideoTextBean(var id: Int = -1) : DownloadableResource {
    var name: String = ""
    @SerializedName("font_url")
    var fontUrl: String = ""
    var md5: String = ""
    private var localPath: String = ""

    override fun getDownloadUrl(): String = fontUrl

    override fun getDownloadMd5(): String? = md5

    override fun getLocalPath(): String = localPath

    override fun setLocalPath(localPath: String) {
        this.localPath = localPath
    }
}
