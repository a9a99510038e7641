/*
 * Builds a unique file path under parent, creating parent first if absent, named by the MD5 hex of
 * a random UUID joined to the seed; the file itself is not created.
 */
package app.util

import java.io.File
import java.util.UUID
import okio.ByteString.Companion.encodeUtf8

fun createTempFile(parent: File, seed: String, extension: String = ".mp4"): File {
    if (!parent.exists()) {
        parent.mkdirs()
    }

    val prefix = UUID.randomUUID().toString()
    val finalSeed = "${prefix}_${seed}"
    val name = finalSeed.encodeUtf8().md5().hex()
    return File(parent, "$name$extension")
}
