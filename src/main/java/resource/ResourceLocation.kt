package resource

import java.io.File

/**
 * Where the downloader puts a zip resource: the zip file, the folder to unzip it into (none: keep
 * the zip as it is) and whether the zip is deleted once unzipped.
 */
data class ResourceLocation(
    val request: FileResourceRequest,
    val unzipDirectory: File? = null,
    val deleteZipAfterUnzip: Boolean = false
) {
    val zipFile: File
        get() = request.getDownloadedFile()

    fun withDirectory(directory: File): ResourceLocation = copy(unzipDirectory = directory)

    fun deleteAfterUnzip(): ResourceLocation = copy(deleteZipAfterUnzip = true)
}
