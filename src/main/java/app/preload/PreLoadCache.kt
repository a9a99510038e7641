/*
 * Process-wide map of preloaders by key. take removes the entry so it is consumed once, while get
 * leaves it in place.
 */
package app.preload

object PreLoadCache {
    private val preloadMap = HashMap<String, PreLoader<*>>()

    fun <T : Any> take(key: String): PreLoader<T>? {
        return preloadMap.remove(key)?.let { it as PreLoader<T> }
    }

    fun <T : Any> get(key: String): PreLoader<T>? {
        return preloadMap[key]?.let { it as PreLoader<T> }
    }

    fun <T : Any> put(key: String, preLoader: PreLoader<T>) {
        preloadMap[key] = preLoader
    }
}
