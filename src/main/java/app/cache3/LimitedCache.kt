/*
 * Bounds a LinkedHashMap kept in access order: after each insertion removeEldestEntry drops the
 * least recently accessed entry once size exceeds maxCapacity.
 */
package app.cache3

// accessOrder 为 true：按访问顺序排列，超过 maxCapacity 时移除最久未访问的项
class LimitedCache<K, V> (capacity: Int) : LinkedHashMap<K, V>(4, 0.75f, true) {
    val maxCapacity: Int

    init {
        // Capacities below 2, including zero or negative, become 2.
        maxCapacity = if (capacity < 2) 2 else capacity
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = super.entries
    override val keys: MutableSet<K>
        get() = super.keys
    override val size: Int
        get() = super.size
    override val values: MutableCollection<V>
        get() = super.values

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
        return size > maxCapacity
    }
}
