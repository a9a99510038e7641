package app.keyboard

import android.content.Context
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

/**
 * Folders of the app's storage. External storage is used when present and the internal one
 * otherwise; named folders sit under the files folder.
 */
object StorageDirs {

    private fun root(context: Context, type: StorageDir): File = when (type) {
        StorageDir.EXTERNAL_FILE_PRIVATE -> context.getExternalFilesDir(null) ?: context.filesDir
        StorageDir.EXTERNAL_CACHE_PRIVATE -> context.externalCacheDir ?: context.cacheDir
        StorageDir.EXTERNAL_XHS_DIR -> File(context.getExternalFilesDir(null) ?: context.filesDir, "xhs")
    }

    /**
     * The path of the folder of [type], made when missing.
     */
    @JvmStatic
    fun getStorageDir(context: Context, type: StorageDir): String = root(context, type).also { it.mkdirs() }.absolutePath

    @JvmStatic
    fun getDirectory(context: Context, type: StorageDir): String = getStorageDir(context, type)

    /**
     * The folder [name] under the files folder, made when missing ("" is the files folder).
     */
    @JvmStatic
    fun getStorageDir(name: String): File =
        File(root(XYUtilsCenter.getApp(), StorageDir.EXTERNAL_FILE_PRIVATE), name).also { it.mkdirs() }

    @JvmStatic
    fun getDir(name: String): File = getStorageDir(name)

    /**
     * The folder [name], or null when it cannot be made.
     */
    @JvmStatic
    fun getDirOrNull(name: String): File? = getStorageDir(name).takeIf { it.isDirectory }

    /**
     * The folder [name] when it exists already.
     */
    @JvmStatic
    fun findDir(name: String): File? =
        File(root(XYUtilsCenter.getApp(), StorageDir.EXTERNAL_FILE_PRIVATE), name).takeIf { it.isDirectory }
}
