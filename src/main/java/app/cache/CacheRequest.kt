package app.cache

/**
 * One video to pre-cache: its url, the key that marks it done, the folder its cache goes to and
 * the limits of the cache (0: the player's own).
 */
data class CacheRequest(
    val url: String,
    val cacheKey: String,
    val cachePath: String,
    val endOffset: Long = 0L,
    val maxDirCapacity: Long = 0L
) {
    val description: String
        get() = "$cacheKey($url)"
}
