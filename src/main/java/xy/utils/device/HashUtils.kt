package xy.utils.device

import java.io.File
import java.security.MessageDigest

/**
 * MD5 digests as lower-case hex, of texts and of file contents.
 */
object HashUtils {

    @JvmStatic
    fun md5(text: String): String = hex(MessageDigest.getInstance("MD5").digest(text.toByteArray()))

    @JvmStatic
    fun hash(text: String): String = md5(text)

    @JvmStatic
    fun hashName(text: String): String = md5(text)

    /**
     * The MD5 of the file's contents, or null when it cannot be read.
     */
    @JvmStatic
    fun computeMd5(file: File): String? = try {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        hex(digest.digest())
    } catch (e: java.io.IOException) {
        null
    }

    @JvmStatic
    fun md5OfFile(file: File): String? = computeMd5(file)

    @JvmStatic
    fun md5OfPath(path: String): String? = computeMd5(File(path))

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
    @JvmStatic
    fun computeHash(file: File): String? = computeMd5(file)
}
