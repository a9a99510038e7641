package app.common.download.dirs.name.generator

import android.net.Uri
import xy.utils.device.HashUtils
import java.util.Locale

/**
 * The name a downloaded resource is kept under: the lowercase MD5 of its url, with the extension
 * of the url's path, so "https://host/a/b.zip?x=1" is kept as "<md5>.zip".
 */
object FileNameGenerator {

    @JvmStatic
    fun generate(url: String): String {
        val name = HashUtils.md5(url).lowercase(Locale.US)
        val lastSegment = Uri.parse(url).lastPathSegment.orEmpty()
        val dot = lastSegment.lastIndexOf('.')
        return if (dot in 0 until lastSegment.length - 1) "$name${lastSegment.substring(dot)}" else name
    }
}
