package xy.utils.device

import java.io.File

/**
 * Whole-file text reads and writes (UTF-8).
 */
object FileIOUtils {

    /** Writes the text, making the folders on the way; false when it cannot be written. */
    fun writeFileFromString(filePath: String, content: String): Boolean = try {
        File(filePath).apply { parentFile?.mkdirs() }.writeText(content)
        true
    } catch (e: Exception) {
        false
    }

    /** The file's text, or null when it cannot be read. */
    fun readFile2String(filePath: String): String? = try {
        File(filePath).readText()
    } catch (e: Exception) {
        null
    }
}
