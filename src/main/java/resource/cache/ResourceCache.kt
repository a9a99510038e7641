package resource.cache

import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.Single
import com.google.gson.reflect.TypeToken

/**
 * A cache of resources of type [T], read as [FetchResult] streams or as cached values.
 */
interface ResourceCache<T : Any> {

    /**
     * Streams the resource as [FetchResult] values.
     *
     * @param skipCache If true, the cache is skipped.
     */
    fun stream(skipCache: Boolean = false): Observable<FetchResult<T>>

    /**
     * Returns the resource as a [Single] of [FetchResult].
     */
    fun asFlow(): Single<FetchResult<T>>

    /**
     * Returns the locally cached value, or null if there is none.
     */
    @WorkerThread
    fun getCachedValue(): T?

    /**
     * Returns the latest value, or null if there is none.
     */
    @WorkerThread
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
        inline fun <reified T : Any> builder(): ResourceCacheBuilder<T> = ResourceCacheBuilder(object : TypeToken<T>() {}.type)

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
