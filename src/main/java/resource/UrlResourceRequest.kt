package resource

import app.common.download.dirs.name.generator.FileNameGenerator
import java.io.File

/**
 * A plain file resource, kept in resourceDir under renameAs, or else under the name of its url.
 */
class UrlResourceRequest(
    override val url: String,
    private val resourceDir: String,
    renameAs: String? = null
) : ResourceRequest {

    companion object {
        @JvmStatic
        fun toFileName(url: String): String = FileNameGenerator.generate(url)
    }

    override val file: File = File(resourceDir, renameAs ?: toFileName(url))

    override fun toString(): String = "UrlResourceRequest(url=$url, file=$file(exists=$isReady))"
}
