package app.cache.disk

import androidx.annotation.WorkerThread
import app.util.thread.ThreadUtils
import java.io.File

/**
 * Keeps the resource cache folder under its size limit: when it grows past the limit, the entries
 * used longest ago go first, until it fits again.
 */
object DiskCacheManager {

    private var cacheDir: File? = null
    private var maxSizeBytes: Long = Long.MAX_VALUE

    /**
     * Takes the folder and its limit in megabytes, then trims the folder on a worker thread.
     */
    fun init(cachePath: String, maxSizeMb: Int) {
        cacheDir = File(cachePath)
        maxSizeBytes = maxSizeMb * 1024L * 1024L
        ThreadUtils.execute(Runnable { trimToSize() })
    }

    /**
     * Deletes the least recently modified entries of the folder (a file, or an unzipped folder as
     * a whole) until the folder fits the limit; returns the bytes freed.
     */
    @WorkerThread
    @Synchronized
    fun trimToSize(): Long {
        val entries = cacheDir?.listFiles()?.sortedBy { it.lastModified() } ?: return 0L
        var size = entries.sumOf { sizeOf(it) }
        var freed = 0L
        for (entry in entries) {
            if (size <= maxSizeBytes) {
                break
            }
            val entrySize = sizeOf(entry)
            if (entry.deleteRecursively()) {
                size -= entrySize
                freed += entrySize
                DefaultCacheListener.onEvicted(entry.name)
            }
        }
        return freed
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
