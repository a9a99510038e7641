package xy.utils.device

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import com.lorvodex.utils.XYUtilsCenter
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipFile

/**
 * Files and folders: checks, sizes, deletion, unzipping, free space, and copies into the shared
 * media folders.
 */
object FileUtils {

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    @JvmStatic
    fun fileExists(file: File?): Boolean = file?.exists() == true

    @JvmStatic
    fun exists(file: File?): Boolean = fileExists(file)

    /**
     * A path names a valid file when it exists, is a file and is not empty.
     */
    @JvmStatic
    fun isFileValid(path: String?): Boolean = !path.isNullOrEmpty() && File(path).let { it.isFile && it.length() > 0 }

    @JvmStatic
    fun getFileSize(path: String?): Long = if (path.isNullOrEmpty()) 0L else getFileSize(File(path))

    @JvmStatic
    fun getFileSize(file: File?): Long = if (file?.isFile == true) file.length() else 0L

    @JvmStatic
    fun getDirectorySize(file: File?): Long = when {
        file == null || !file.exists() -> 0L
        file.isFile -> file.length()
        else -> file.listFiles()?.sumOf { getDirectorySize(it) } ?: 0L
    }

    @JvmStatic
    fun getFolderSize(file: File?): Long = getDirectorySize(file)

    @JvmStatic
    fun ensureDir(dir: File): Boolean = dir.isDirectory || dir.mkdirs()

    @JvmStatic
    fun ensureDirPath(path: String): Boolean = ensureDir(File(path))

    @JvmStatic
    fun ensureDirectory(path: String): Boolean = ensureDirPath(path)

    /**
     * Makes the parent folders of [file] and removes an old file in its place.
     */
    @JvmStatic
    fun prepareFile(file: File): Boolean {
        file.parentFile?.let { ensureDir(it) }
        return !file.exists() || file.delete()
    }

    @JvmStatic
    fun deleteRecursive(file: File?): Boolean = file != null && (!file.exists() || file.deleteRecursively())

    @JvmStatic
    fun deleteFile(path: String?): Boolean = !path.isNullOrEmpty() && deleteRecursive(File(path))

    @JvmStatic
    fun readFile(path: String): String? = File(path).takeIf { it.isFile }?.readText()

    /**
     * Unpacks every entry of [zipFile] under [destFolder]; an entry that would leave it is refused.
     */
    @JvmStatic
    fun unzipFile(zipFile: File, destFolder: String) {
        val root = File(destFolder).canonicalFile
        ensureDir(root)
        ZipFile(zipFile).use { zip ->
            for (entry in zip.entries()) {
                val out = File(root, entry.name).canonicalFile
                if (!out.path.startsWith(root.path + File.separator) && out != root) {
                    throw SecurityException("Zip entry outside the destination: ${entry.name}")
                }
                if (entry.isDirectory) {
                    ensureDir(out)
                } else {
                    out.parentFile?.let { ensureDir(it) }
                    zip.getInputStream(entry).use { input -> FileOutputStream(out).use { input.copyTo(it) } }
                }
            }
        }
    }

    @JvmStatic
    fun isExternalStorageAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    @JvmStatic
    fun isSdCardAvailable(): Boolean = isExternalStorageAvailable()

    private fun stat(path: File?): StatFs? = path?.takeIf { it.exists() }?.let {
        try {
            StatFs(it.path)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun getFreeStorage(): Long? = stat(Environment.getDataDirectory())?.availableBytes

    @JvmStatic
    fun getTotalStorage(): Long? = stat(Environment.getDataDirectory())?.totalBytes

    @JvmStatic
    fun getAvailableStorage(): Long? = getFreeStorage()

    @JvmStatic
    fun getFreeDiskStorage(): Long? = stat(Environment.getExternalStorageDirectory())?.availableBytes

    @JvmStatic
    fun getTotalDiskCapacity(): Long? = stat(Environment.getExternalStorageDirectory())?.totalBytes

    /**
     * Copies [file] into the shared folder [directoryType] as [name] (which may hold sub folders),
     * so the gallery lists it; [deleteSource] removes the original after a good copy.
     */
    @JvmStatic
    fun copyToPublicDirectory(file: File, directoryType: String, name: String, deleteSource: Boolean, mimeType: String): Boolean {
        if (!file.isFile) return false
        val done = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) insertMedia(file, directoryType, name, mimeType) else copyLegacy(file, directoryType, name, mimeType)
        } catch (e: Exception) {
            false
        }
        if (done && deleteSource) file.delete()
        return done
    }

    @JvmStatic
    fun saveToGallery(file: File, directoryType: String, name: String, deleteSource: Boolean, mimeType: String): Boolean =
        copyToPublicDirectory(file, directoryType, name, deleteSource, mimeType)

    private fun insertMedia(file: File, directoryType: String, name: String, mimeType: String): Boolean {
        val resolver = XYUtilsCenter.getApp().contentResolver
        val collection = when {
            mimeType.startsWith("image/") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            mimeType.startsWith("video/") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> MediaStore.Files.getContentUri("external")
        }
        val relative = File(directoryType, name).parent ?: directoryType
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, File(name).name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relative)
        }
        val uri = resolver.insert(collection, values) ?: return false
        val output = resolver.openOutputStream(uri) ?: return false
        output.use { out -> file.inputStream().use { it.copyTo(out) } }
        return true
    }

    private fun copyLegacy(file: File, directoryType: String, name: String, mimeType: String): Boolean {
        val target = File(Environment.getExternalStoragePublicDirectory(directoryType), name)
        target.parentFile?.let { ensureDir(it) }
        file.copyTo(target, overwrite = true)
        MediaScannerConnection.scanFile(XYUtilsCenter.getApp(), arrayOf(target.absolutePath), arrayOf(mimeType), null)
        return true
    }
    /**
     * The paths of the files directly in [dirPath], or none when it is no folder.
     */
    @JvmStatic
    fun getFilePathList(dirPath: String?): List<String> =
        if (dirPath.isNullOrEmpty()) emptyList() else File(dirPath).listFiles()?.filter { it.isFile }?.map { it.absolutePath } ?: emptyList()

    /**
     * Closes the stream, if there is one, and ignores a failure to close it.
     */
    @JvmStatic
    fun closeQuietly(closeable: java.io.Closeable?) {
        try {
            closeable?.close()
        } catch (e: java.io.IOException) {
            // nothing more can be done with a stream that does not close
        }
    }
}
