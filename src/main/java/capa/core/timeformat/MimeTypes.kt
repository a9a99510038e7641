/*
 * Classifies file paths as image, audio or video by lowercasing the text after the last dot and
 * turning it into a MIME type. The lookup tries a small local table first and then Android's
 * MimeTypeMap. The isImage, isVideo and isAudio checks test only the MIME prefix. isAudio and the
 * isSupported variants also require the extension to be in one of the fixed lists below.
 */
package capa.core.timeformat

import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypes {

    private val videoExtensions = listOf("mp4", "mov", "m4v")

    private val audioExtensions = listOf("mp3", "aac", "wav", "wma", "w4a", "pcm")

    private val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif")

    // 只支持 jpg、jpeg、png
    private val imageExtensionsByVideoEdit = listOf("jpg", "jpeg", "png")


    private val mimeTypeMap = MimeTypeMap.getSingleton()

    private val mimeTypeToExtension = mapOf(
            "image/heif" to "heif",
            "image/heic" to "heic",
            "video/quicktime" to "mov",
            "video/m4v" to "m4v"
    )

    /**
     * Takes precedence over MimeTypeMap for these four extensions, so they resolve the same way on
     * every device.
     */
    private val extensionToMimeType = mapOf(
            "heif" to "image/heif",
            "heic" to "image/heic",
            "mov" to "video/quicktime",
            "m4v" to "video/m4v"
    )

    private fun getExtension(path: String): String? {
        val i = path.lastIndexOf('.')
        // A path with no dot, or one ending in a dot, gives null; for example "clip." gives null
        // and "dir/A.MP4" gives "mp4".
        return if (i >= 0 && i != path.length - 1) {
            path.substring(i + 1).lowercase(Locale.US)
        } else {
            null
        }
    }

    private fun getExtensionFromMimeType(mimeType: String): String? {
        return mimeTypeToExtension[mimeType] ?: mimeTypeMap.getExtensionFromMimeType(mimeType)
    }

    private fun getMimeTypeFromExtension(extension: String): String? {
        return extensionToMimeType[extension] ?: mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    fun getMimeType(path: String): String? {
        // When there is no extension the result is null, so every is* check below returns false
        // for that path.
        return getExtension(path)?.lowercase(Locale.US)?.let(this::getMimeTypeFromExtension)
    }

    fun isImage(path: String): Boolean {
        return getMimeType(path)?.startsWith("image/") == true
    }

    fun isAudio(path: String): Boolean {
        // Both conditions must hold, so an extension that maps to an audio/ type but is missing
        // from audioExtensions is rejected.
        return getMimeType(path)?.startsWith("audio/") == true
                && getExtension(path)?.let(audioExtensions::contains) == true
    }

    fun isSupportedImage(path: String): Boolean {
        return isImage(path) && getExtension(path)?.let(imageExtensions::contains) == true
    }

    fun isSupportedImageByVideoEdit(path: String): Boolean {
        // Stricter than isSupportedImage: "a.webp" is an image and passes that check, but it fails
        // here because only jpg, jpeg and png are listed.
        val note = getMimeType(path)?.startsWith("image/") == true
        return  (note && (getExtension(path)?.lowercase(Locale.US)?.let(imageExtensionsByVideoEdit::contains) == true))
    }
    fun isSupportedVideo(path: String): Boolean {
        return isVideo(path) && getExtension(path)?.let(videoExtensions::contains) == true
    }

    fun isVideo(path: String): Boolean {
        return getMimeType(path)?.startsWith("video/") == true
    }
}
