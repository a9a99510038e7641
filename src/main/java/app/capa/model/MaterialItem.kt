package app.capa.model

import app.resource.cache.ResourceCache
import com.google.gson.annotations.SerializedName

/**
 * Downloads are keyed by text_package, and the icon and id come from the same item.
 */
class MaterialItem : DownloadableResource, ResourceInfo {
    @SerializedName("name")
    val name: String = ""
    var icon: String = ""
    var id = 0
    var text_package: String = ""
    var md5: String = ""
    var fontLocalPath: String = ""
    @SerializedName("frame_animation_resource")
    var frameAnimationUrl: String = ""
    var frame_md5: String = ""
    var frameAnimationLocalPath: String = ""
    /** The title's text until the user types one. */
    @SerializedName("default_text")
    var defaultText: String = ""

    /** The title style this item draws (its id). */
    val styleId: Int
        get() = id

    /**
     * Checksum of the text package only; frame_md5 covers the frame animation separately.
     */
    override fun getDownloadMd5(): String? {
        return md5
    }

    override fun getDownloadUrl(): String {
        return text_package
    }

    override fun getLocalPath(): String {
        // Fall back to the cached path of the downloaded package
        if (fontLocalPath.isNullOrEmpty()) {
            // Resolved lazily from the package URL and stored, so later calls skip the cache
            // lookup; an empty cache result is retried next call.
            fontLocalPath = ResourceCache.getCachedResPath(text_package)
        }
        return fontLocalPath
    }

    override fun getResIconUrl(): String {
        return icon
    }

    override fun getUniqueId(): Int {
        return id
    }

    override fun setLocalPath(localPath: String) {
        this.fontLocalPath = localPath
    }
}
