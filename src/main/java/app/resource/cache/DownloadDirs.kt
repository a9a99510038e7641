package app.resource.cache

import java.io.File

// All download directories currently point at the default resource cache path
object DownloadDirs {
    /**
     * Each getter builds a new File on every access, so a changed cache path is picked up on the
     * next read.
     */
    @JvmStatic
    val filterDownloadDir: File
        get() = File(ResourceCache.DEFAULT_RES_CACHE_PATH)

    @JvmStatic
    val zeusPrefabDownloadDir: File
        get() = File(ResourceCache.DEFAULT_RES_CACHE_PATH)

    @JvmStatic
    val videoTemplateDownloadDir: File
        get() = File(ResourceCache.DEFAULT_RES_CACHE_PATH)
}
