/*
 * Storage helpers for measuring, deleting and naming files, reading numeric settings with
 * fallbacks, and labelling FileObserver events. The size and delete helpers walk directory trees
 * recursively. getCacheSize builds on getFileSize, adding the external directory only while
 * external storage is mounted. It also writes the total into StorageHintChecker.totalCacheSize
 * before returning it.
 */
package util.storage

import android.os.Environment
import android.os.FileObserver
import app.cache.manage.StorageHintChecker
import app.configcenter.Config
import app.util2.permission.PermissionHelper
import com.google.gson.reflect.TypeToken
import com.lorvodex.utils.XYUtilsCenter
import java.io.File

private const val KB = 1024
private const val MB = KB * KB
private const val GB = MB * KB

/**
 * Computed once when this file's top-level state is initialized. It is true only if both the write
 * and the read permission are granted.
 */
val hasReadWritePermission = PermissionHelper.hasPermission(XYUtilsCenter.getApp(), "android.permission.WRITE_EXTERNAL_STORAGE")
        && PermissionHelper.hasPermission(XYUtilsCenter.getApp(), "android.permission.READ_EXTERNAL_STORAGE")

fun deleteFiles(file: File, deleteSelf: Boolean = true): Boolean {
    if (!file.exists()) {
        return false
    }
    try {
        var done = true
        if (file.isDirectory) {
            // Each child is removed with deleteSelf left at its default of true, so subdirectories
            // are always deleted whole, whatever this call's deleteSelf is.
            file.listFiles().forEach { done = deleteFiles(it) }
        }
        if (deleteSelf) {
            done = file.delete()
        }
        return done
    } catch (e: Exception) {
        return false
    }
}

/**
 * For example, 1536 gives "1.50 KB" and 1048575 gives "1024.00 KB", because the MB threshold is
 * not yet reached.
 */
fun formatSize(byteSize: Long): String {
    when {
        byteSize >= GB -> return String.format("%.2f GB", (byteSize.toDouble() / GB))
        byteSize >= MB -> return String.format("%.2f MB", (byteSize.toDouble() / MB))
        byteSize >= KB -> return String.format("%.2f KB", (byteSize.toDouble() / KB))
        else -> return String.format("%d B", byteSize)
    }
}

/**
 * For example, "a/b/c.txt" gives "c.txt", "a/b/" gives "", "c.txt" is returned unchanged, and null
 * gives "".
 */
fun getFileName(url_or_filePath: String?): String {
    if (url_or_filePath == null) return ""
    var res = url_or_filePath
    res = if (res.endsWith('/')) "" else if (res.contains('/')) res.substring(res.lastIndexOf('/') + 1, res.length) else res
    return res
}

fun getFileSize(f: File): Long {
    // Missing paths count as 0. Directories whose listing is null or empty also count as 0.
    if (!f.exists()) return 0
    if (!f.isDirectory) return f.length()
    val childFiles = f.listFiles()
    if (childFiles == null || childFiles.size == 0) return 0
    var totalSize = 0L
    for (child in childFiles) totalSize += getFileSize(child)
    return totalSize
}

fun getFileSizeByPath(filePath: String): Long {
    return getFileSize(File(filePath))
}

// A stored value of 0 is treated as unset and falls back to the default.
fun getCachedInt(key: String, defaultValue: Int): Int {
    val value = Config.getByTypeOrDefault(key, object : TypeToken<Int>() {}.type, defaultValue) as Int
    return if (value == 0) defaultValue else value
}

/**
 * Applies the same rule as getCachedInt, so a stored 0L falls back to defaultValue.
 */
fun getCachedLong(key: String, defaultValue: Long): Long {
    val value = Config.getByTypeOrDefault(key, object : TypeToken<Long>() {}.type, defaultValue) as Long
    return if (value == 0L) defaultValue else value
}

fun getCacheSize(): Long {
    // Taking the parent of cacheDir measures the whole app data directory, not just the cache.
    var totalSize = getFileSizeByPath(XYUtilsCenter.getApp().cacheDir.parent)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
        XYUtilsCenter.getApp().externalCacheDir?.parent?.let { totalSize += getFileSizeByPath(it) }
    StorageHintChecker.totalCacheSize = totalSize
    return totalSize
}

fun isExternalStorageMounted(): Boolean {
    return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}

fun inotifyEventName(event: Int): String {
    // Masking with ALL_EVENTS drops bits outside the event set. A value that combines several
    // events matches no single case and falls to "Other Event".
    val eventName = when (event and FileObserver.ALL_EVENTS) {
        FileObserver.ACCESS -> {
            "ACCESS"
        }
        FileObserver.MODIFY -> {
            "MODIFY"
        }
        FileObserver.ATTRIB -> {
            "ATTRIB"
        }
        FileObserver.CLOSE_WRITE -> {
            "CLOSE_WRITE"
        }
        FileObserver.CLOSE_NOWRITE -> {
            "CLOSE_NOWRITE"
        }
        FileObserver.OPEN -> {
            "OPEN"
        }
        FileObserver.MOVED_FROM -> {
            "MOVED_FROM"
        }
        FileObserver.MOVED_TO -> {
            "MOVED_TO"
        }
        FileObserver.CREATE -> {
            "CREATE"
        }
        FileObserver.DELETE -> {
            "DELETE"
        }
        FileObserver.DELETE_SELF -> {
            "DELETE_SELF"
        }
        FileObserver.MOVE_SELF -> {
            "MOVE_SELF"
        }
        else -> {
            "Other Event"
        }
    }
    return eventName
}
