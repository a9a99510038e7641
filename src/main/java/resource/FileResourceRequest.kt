package resource

import java.io.File

/**
 * A zip resource: fetched as a zip file, then unzipped into its own folder.
 */
interface FileResourceRequest : ResourceRequest {
    val autoUnZip: Boolean

    val deleteWhenUnzipped: Boolean

    override val file: File
        get() = getUnZippedDirectory()

    override val isReady: Boolean
        get() = isUnZipped()

    fun isDownloaded(): Boolean

    fun getDownloadedFile(): File

    fun getUnZippedDirectory(): File

    fun isUnZipped(): Boolean

    fun getLocation(): ResourceLocation

    /**
     * The folder the resource's files sit in once unzipped.
     */
    fun resolveUnZippedDirectory(): File

    val dir: File
        get() = resolveUnZippedDirectory()
}
