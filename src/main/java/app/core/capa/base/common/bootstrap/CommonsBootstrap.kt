package app.core.capa.base.common.bootstrap

import capa.core.timeformat.CapaFileType
import java.io.File

/**
 * Readies what the creation pages share once the app has started: the folders they keep their
 * work in (drafts, caches, rendered frames), so each page can write there at once.
 */
object CommonsBootstrap {

    @JvmStatic
    fun start() {
        listOf(
            CapaFileType.CAPA_PRIVATE_FOLDER, CapaFileType.CAPA_PRIVATE_CACHE,
            CapaFileType.CAPA_VIDEO_DRAFT_PATH, CapaFileType.CAPA_SECTION_BITMAP_SCREEN_PATH
        ).forEach { type ->
            // Without a context the path is empty: there is nowhere to make the folder yet.
            type.filePath.takeIf { it.isNotEmpty() }?.let { File(it).mkdirs() }
        }
    }
}
