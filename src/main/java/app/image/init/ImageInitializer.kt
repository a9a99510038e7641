package app.image.init

import app.fresco.cache3.FrescoCacheUtils

/**
 * Readies the image loader before Fresco starts: finds the handles that let the app change the
 * memory caches' limits while it runs.
 */
object ImageInitializer {

    fun prepare() {
        FrescoCacheUtils.tryInitCacheField()
    }
}
