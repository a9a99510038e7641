/*
 * Builds file paths for video parts, temporary photos and covers, creating the folders they live
 * in before returning. Part videos and photos go under subfolders of the private capa folder;
 * covers go beside their video or into the current session folder.
 */
package app.capa.storage

import capa.core.timeformat.CapaFileType
import capa.session.CapaSessionManager
import java.io.File
import xy.utils.ext.mkdirIfNotExists

internal object MediaPathProvider {

    private fun getPrivateFolder(): kotlin.String {
        // Subfolder names are appended to this string directly, so it must end with a separator.
        val path = CapaFileType.CAPA_PRIVATE_FOLDER.filePath
        File(path).mkdirIfNotExists()
        return path
    }

    public open fun getPartVideoPath(factor: kotlin.String = ""): kotlin.String {
        val file = File(getPrivateFolder() + "videoTemplate/")
        file.mkdirIfNotExists()
        // Factor "3" gives ".../videoTemplate/part-3.mp4"; an empty factor gives "part-.mp4".
        return file.absolutePath + File.separator + "part-" + (if (factor.isEmpty()) "" else factor) + ".mp4"
    }

    public open fun createPhotoPath(): kotlin.String {
        val file = File(getPrivateFolder() + "photoTemp/")
        file.mkdirIfNotExists()
        // Names come from the current millisecond, so two calls in the same millisecond return the
        // same path.
        return file.absolutePath + File.separator + System.currentTimeMillis() + ".jpeg"
    }

    // Places the cover next to the video; falls back to the current session folder if the video path does not exist
    public open fun getCoverPath(videoPath: kotlin.String, factor: kotlin.String = ""): kotlin.String {
        val pathFile = File(videoPath)
        // A session is fetched or started here even when the video path exists and its folder is
        // used instead.
        var sessionFolderPath = CapaSessionManager.getOrStartSession().postModel.sessionFolderPath
        if (pathFile.exists()) {
            // An existing directory path is used as the folder itself rather than its parent.
            sessionFolderPath = if (pathFile.isFile) {
                pathFile.parentFile.absolutePath
            } else {
                pathFile.absolutePath
            }
        }
        File(sessionFolderPath).mkdirIfNotExists()
        // Factor "2" gives "part-2-cover.jpg"; an empty factor gives "cover.jpg".
        return sessionFolderPath + File.separator + (if (factor.isEmpty()) "" else "part-$factor-") + "cover.jpg"
    }


}
