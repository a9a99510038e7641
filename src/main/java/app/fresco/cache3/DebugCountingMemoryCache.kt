/*
 * Extends Fresco's LRU counting memory cache so that construction and a few calls (caching by key,
 * total size, in-use size, eviction queue count) go to the debug log, while every override returns
 * exactly what the superclass returns. It can be built from the three configuration objects
 * directly, or from an existing CountingMemoryCache whose configuration is read by reflection. No
 * entries are carried over, so a cache built that way starts empty.
 */
package app.fresco.cache3

import image.log.Logger
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.LruCountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.common.internal.Predicate
import com.facebook.common.internal.Supplier
import com.facebook.common.memory.MemoryTrimType
import com.facebook.imagepipeline.cache.ValueDescriptor

@Suppress("UNCHECKED_CAST")
class DebugCountingMemoryCache<K : Any, V : Any>(
    valueDescriptor: ValueDescriptor<V>,
    cacheTrimStrategy: MemoryCache.CacheTrimStrategy,
    memoryCacheParamsSupplier: Supplier<MemoryCacheParams>
) : LruCountingMemoryCache<K, V>(valueDescriptor, cacheTrimStrategy, memoryCacheParamsSupplier, null) {
    /**
     * Runs for both constructors, since the secondary one delegates to the primary, so each
     * instance logs once.
     */
    init {
        Logger.logDebug("MyCountingMemoryCache()")
    }

    /**
     * Reads the fields mValueDescriptor, mCacheTrimStrategy and mMemoryCacheParamsSupplier from
     * the delegate by name, and a null value throws NullPointerException at the !! before any
     * cache is built. The delegate is not referenced after construction.
     */
    @Throws(IllegalAccessException::class)
    constructor(
        delegate: CountingMemoryCache<K, V>
    ) : this(
        ReflectUtils.getFieldValue<ValueDescriptor<V>>(delegate, "mValueDescriptor")!!,
        ReflectUtils.getFieldValue<MemoryCache.CacheTrimStrategy>(delegate, "mCacheTrimStrategy")!!,
        ReflectUtils.getFieldValue<Supplier<MemoryCacheParams>>(delegate, "mMemoryCacheParamsSupplier")!!
    )

    /**
     * Logs the key, then stores through the superclass and passes its return value back unchanged.
     */
    override fun cache(k: K, v: CloseableReference<V>): CloseableReference<V>? {
        Logger.logDebug("MyCountingMemoryCache.cache(), key = $k")
        return super.cache(k, v)
    }

    override fun reuse(k: K): CloseableReference<V>? {
        return super.reuse(k)
    }

    override fun clear() {
        super.clear()
    }

    override fun getSizeInBytes(): Int {
        Logger.logDebug("MyCountingMemoryCache.getSizeInBytes(),  = $")
        return super.getSizeInBytes()
    }

    override fun cache(
        key: K,
        oldValueRef: CloseableReference<V>,
        clientUsageObserver: CountingMemoryCache.EntryStateObserver<K>?
    ): CloseableReference<V>? {
        return super.cache(key, oldValueRef, clientUsageObserver)
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun getInUseSizeInBytes(): Int {
        Logger.logDebug("MyCountingMemoryCache.getInUseSizeInBytes(),  = $")
        return super.getInUseSizeInBytes()
    }

    override fun getInUseCount(): Int {
        return super.getInUseCount()
    }

    override fun getEvictionQueueSizeInBytes(): Int {
        return super.getEvictionQueueSizeInBytes()
    }

    override fun getEvictionQueueCount(): Int {
        Logger.logDebug("MyCountingMemoryCache.getEvictionQueueCount(),  = $")
        return super.getEvictionQueueCount()
    }

    override fun removeAll(predicate: Predicate<K>): Int {
        return super.removeAll(predicate)
    }

    override fun contains(predicate: Predicate<K>): Boolean {
        return super.contains(predicate)
    }

    override fun trim(trimType: MemoryTrimType) {
        super.trim(trimType)
    }

    override fun get(key: K): CloseableReference<V>? {
        return super.get(key)
    }

    override fun contains(k: K): Boolean {
        return super.contains(k)
    }
}
