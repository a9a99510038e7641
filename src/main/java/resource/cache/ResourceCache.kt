package resource.cache

import h.b.z0
import p.a.b0
import p.a.k0

/**
 * A cache of resources of type [T], read as [FetchResult] streams or as cached values.
 */
interface ResourceCache<T : Any> {

    /**
     * Streams the resource as [FetchResult] values.
     *
     * @param skipCache If true, the cache is skipped.
     */
    fun stream(skipCache: Boolean = false): b0<FetchResult<T>>

    /**
     * Returns the resource as a [k0] of [FetchResult].
     */
    fun asFlow(): k0<FetchResult<T>>

    /**
     * Returns the locally cached value, or null if there is none.
     */
    @z0
    fun getCachedValue(): T?

    /**
     * Returns the latest value, or null if there is none.
     */
    @z0
    fun getLatest(): T?

    /**
     * Clears the cache.
     */
    fun clear()

    /**
     * Trims the cache.
     */
    fun trim()

    companion object {
        // Reified T lets the factory pass T's runtime class to the builder, so callers only name
        // the type parameter.
        inline fun <reified T : Any> factory(init: ResourceCacheBuilder<T>.() -> Unit): ResourceCache<T> {
            val builder = ResourceCacheBuilder<T>(T::class.java)
            // The init block must run before build(), since build reads whatever the block
            // configured on the builder.
            builder.init()
            return builder.build()
        }
    }
}
