package app.fresco.cache3

import image.log.Logger
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import l.k.e.e.m
import l.k.e.e.o
import l.k.e.i.b
import l.k.l.e.n
import l.k.l.e.s

/**
 * The casts from reflected fields cannot be checked because the generic types are erased at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
class DebugCountingMemoryCache<K, V>(
    valueDescriptor: s<V>,
    cacheTrimStrategy: n.a,
    memoryCacheParamsSupplier: o<MemoryCacheParams>
) : CountingMemoryCache<K, V>(valueDescriptor, cacheTrimStrategy, memoryCacheParamsSupplier) {
    init {
        Logger.logDebug("MyCountingMemoryCache()")
    }

    /**
     * Builds a copy from an existing cache by reading its three private constructor inputs by
     * field name. A field that reads as null fails the not-null assertion, and a lookup that is
     * denied throws IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    constructor(
        delegate: CountingMemoryCache<K, V>
    ) : this(
        ReflectUtils.getFieldValue(delegate, "mValueDescriptor")!! as s<V>,
        ReflectUtils.getFieldValue(delegate, "mCacheTrimStrategy")!! as n.a,
        ReflectUtils.getFieldValue(delegate, "mMemoryCacheParamsSupplier")!! as o<MemoryCacheParams>
    )

    /**
     * The override is here so each insert logs its key; the value reference and result pass
     * through unchanged.
     */
    override fun c(k: K, v: CloseableReference<V>?): CloseableReference<V>? {
        Logger.logDebug("MyCountingMemoryCache.cache(), key = $k")
        return super.c(k, v)
    }

    override fun C(k: K): CloseableReference<V>? {
        return super.C(k)
    }

    override fun j() {
        super.j()
    }

    /**
     * This override, like the other logging ones below, only adds a debug line. It returns the
     * same value as the parent cache.
     */
    override fun a(): Int {
        Logger.logDebug("MyCountingMemoryCache.getSizeInBytes(),  = $")
        return super.a()
    }

    /**
     * A pure pass-through. Keeping it lets the reuse and observer behaviour stay exactly as in the
     * parent while still allowing a hook here.
     */
    override fun h(
        key: K,
        oldValueRef: CloseableReference<V>?,
        clientUsageObserver: CountingMemoryCache.d<K>?
    ): CloseableReference<V>? {
        return super.h(key, oldValueRef, clientUsageObserver)
    }

    override fun getCount(): Int {
        return super.getCount()
    }

    override fun o(): Int {
        Logger.logDebug("MyCountingMemoryCache.getInUseSizeInBytes(),  = $")
        return super.o()
    }

    override fun n(): Int {
        return super.n()
    }

    override fun m(): Int {
        return super.m()
    }

    override fun l(): Int {
        Logger.logDebug("MyCountingMemoryCache.getEvictionQueueCount(),  = $")
        return super.l()
    }

    override fun d(predicate: m<K>?): Int {
        return super.d(predicate)
    }

    override fun e(predicate: m<K>?): Boolean {
        return super.e(predicate)
    }

    override fun f(trimType: b?) {
        super.f(trimType)
    }

    /**
     * Lookups delegate straight to the parent, so hit and miss behaviour is unchanged from the
     * wrapped cache.
     */
    override fun get(key: K): CloseableReference<V>? {
        return super.get(key)
    }

    override fun contains(k: K): Boolean {
        return super.contains(k)
    }
}
