package app.util.perf.thread.analysis.file

import java.io.File
import java.io.IOException

/**
 * Reads the files under /proc.
 */
object ProcFileReader {

    /**
     * The whole text of the file, or null when it cannot be read.
     */
    @JvmStatic
    fun readFileText(path: String): String? = try {
        File(path).readText()
    } catch (e: IOException) {
        null
    }
}
