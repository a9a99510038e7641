package app.capa.model

/**
 * A resource of the creation pages (a font, a text style) that is downloaded before use: where
 * from, its checksum, and where it lies once here.
 */
interface DownloadableResource {
    fun getDownloadUrl(): String

    fun getDownloadMd5(): String?

    /** Empty while not downloaded. */
    fun getLocalPath(): String

    fun setLocalPath(localPath: String)
}
