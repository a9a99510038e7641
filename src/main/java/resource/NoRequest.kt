package resource

import java.io.File

/**
 * The request for a missing url: there is nothing to fetch, and nothing is ever on disk.
 */
object NoRequest : FileResourceRequest {
    private val none = File("")

    override val url: String = ""
    override val autoUnZip: Boolean = false
    override val deleteWhenUnzipped: Boolean = false

    override fun isDownloaded(): Boolean = false

    override fun getDownloadedFile(): File = none

    override fun getUnZippedDirectory(): File = none

    override fun isUnZipped(): Boolean = false

    override fun getLocation(): ResourceLocation = ResourceLocation(this)

    override fun resolveUnZippedDirectory(): File = none
}
