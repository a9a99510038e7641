package resource.cache

import androidx.annotation.WorkerThread
import java.io.IOException
import java.lang.reflect.Type
import app.cache.disk.SerializerRegistry
import app.cache.disk.TypedDiskCache

/**
 * A generic cache interface for storing and retrieving typed values.
 *
 * @param T The type of value stored in the cache.
 */
interface Cache<T : Any> {

    /**
     * Stores a value in the cache with the given key.
     *
     * @param key The unique identifier for the value.
     * @param value The value to cache.
     */
    @WorkerThread
    fun put(key: String, value: T)

    /**
     * Checks if a value exists in the cache for the given key.
     *
     * @param key The unique identifier for the value.
     * @return `true` if the value exists, `false` otherwise.
     */
    @WorkerThread
    fun contains(key: String): Boolean

    /**
     * Retrieves a value from the cache for the given key.
     *
     * @param key The unique identifier for the value.
     * @return The cached value, or `null` if it doesn't exist.
     */
    @WorkerThread
    @Throws(IOException::class)
    fun get(key: String): T?

    /**
     * Removes a value from the cache for the given key.
     *
     * @param key The unique identifier for the value.
     * @return `true` if the value was removed, `false` if it didn't exist.
     */
    @WorkerThread
    fun remove(key: String): Boolean

    /**
     * Companion object providing factory methods to create cache instances.
     */
    companion object {

        /**
         * Creates a disk-backed cache instance for the reified type [T].
         *
         * @return a [Cache] implementation specialized for [T].
         */
        inline fun <reified T : Any> create(): Cache<T> {
            // The reified type only yields the erased class here, so generic arguments of T are
            // lost; use createFor with a full Type to keep them.
            val serializer = SerializerRegistry.create<T>(T::class.java)
            // Every cache made here shares the single DiskCache instance, so keys from caches of
            // different types share one store.
            return TypedDiskCache(DiskCache.getInstance(), serializer)
        }

        /**
         * Creates a disk-backed cache instance for the specified runtime type.
         *
         * @param type the runtime type of elements stored in the cache.
         * @return a [Cache] instance capable of storing values of that type.
         */
        fun <T : Any> createFor(type: Type): Cache<T> {
            // Unlike create, this keeps generic arguments such as a parameterized list type, since
            // the full Type reaches the registry.
            val serializer = SerializerRegistry.create<T>(type)
            // Shares the same DiskCache instance as create, so keys must stay distinct across
            // value types.
            return TypedDiskCache(DiskCache.getInstance(), serializer)
        }
    }
}
