package xy.utils.device

import java.io.Closeable
import java.io.File
import java.io.IOException

/**
 * Closing streams without failing, and deleting files.
 */
object FileUtils2 {

    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            // Nothing is left to do with a stream that fails to close.
        }
    }

    @JvmStatic
    fun close(closeable: Closeable?) = closeQuietly(closeable)

    @JvmStatic
    fun delete(file: File?): Boolean = FileUtils.deleteRecursive(file)
}
