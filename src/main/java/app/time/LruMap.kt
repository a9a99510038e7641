/*
 * A LinkedHashMap that drops its eldest entry as soon as an insertion pushes its size past
 * maxEntries. Eldest means first inserted, unless accessOrder is true, in which case it means
 * least recently accessed.
 */
package app.time

import java.util.LinkedHashMap

class LruMap<K, V> : LinkedHashMap<K, V> {
    /**
     * Every constructor except the four-argument one keeps this default.
     */
    var maxEntries = 6 // 默认最大容量为6

    constructor(
        initialCapacity: Int,
        loadFactor: Float,
    ) : super(initialCapacity, loadFactor)

    constructor(initialCapacity: Int) : super(initialCapacity)

    constructor(
        initialCapacity: Int,
        loadFactor: Float,
        accessOrder: Boolean,
    ) : super(initialCapacity, loadFactor, accessOrder)

    constructor(
        maxEntries: Int,
        initialCapacity: Int,
        loadFactor: Float,
        accessOrder: Boolean,
    ) : super(initialCapacity, loadFactor, accessOrder) {
        this.maxEntries = maxEntries
    }
    constructor(map: Map<out K, out V>?) : super(map)

    /**
     * LinkedHashMap calls this after each insertion. With maxEntries 6, the seventh put returns
     * true and the eldest entry is removed.
     */
    public override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean {
        // 当集合大小超过最大容量时，移除最老的元素
        return size > maxEntries
    }
}
