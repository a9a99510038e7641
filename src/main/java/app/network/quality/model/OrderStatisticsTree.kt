package app.network.quality.model

/**
 * Keeps its elements in order, so the k-th smallest is read by index. Equal elements keep the order
 * they were added in.
 */
class OrderStatisticsTree<E : Comparable<E>> {
    private val items = ArrayList<E>()

    val size: Int
        get() = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    fun add(element: E) {
        var index = items.binarySearch(element)
        if (index < 0) {
            index = -index - 1
        } else {
            // after the equal elements already there
            while (index < items.size && items[index].compareTo(element) == 0) index++
        }
        items.add(index, element)
    }

    fun remove(element: E): Boolean = items.remove(element)

    /**
     * The element with [index] smaller ones before it.
     */
    fun get(index: Int): E = items[index]
}
