/*
 * Keeps a window of samples, limited by count and by age, and answers percentile queries over it.
 * Each sample is held twice: a linked list in arrival order drives eviction, while an
 * order-statistics tree holds the same nodes sorted for indexed lookup. Both synchronized methods
 * touch the two structures together so they stay in step.
 */
package app.network.quality.model

import android.os.SystemClock
import java.util.LinkedList

class SlidingPercentileWindow<T : Comparable<T>>(capacity: Long, period: Long) {
    private var linkedList: LinkedList<NodeWithTimestamp<T>> = LinkedList()
    private var orderStatisticTree: OrderStatisticsTree<NodeWithTimestamp<T>> = OrderStatisticsTree()


    private var capacity = 1_000L
    private var period = 5 * 60 * 1000L


    init {
        this.capacity = capacity
        this.period = period
    }

    private fun removeOldest(): NodeWithTimestamp<T> {

        val removedNode = linkedList.removeFirst()

        // Removing the same node from the tree keeps both structures holding identical samples.
        orderStatisticTree.remove(removedNode)

        return removedNode
    }

    @Synchronized
    fun addSample(item: T) {
        val timestampedNode = NodeWithTimestamp(item)

        linkedList.add(timestampedNode)

        orderStatisticTree.add(timestampedNode)

        if (linkedList.size > capacity) {
            removeOldest()
        }

        val currentTime = SystemClock.elapsedRealtime()

        // drop samples that are older than the period
        if (linkedList.isNotEmpty()) {
            var oldestSampleTime = linkedList.first().timestamp
            if (currentTime - oldestSampleTime > period) {
                val removePoint = currentTime - period
                // Evicts from the head until the oldest remaining timestamp is no earlier than
                // currentTime minus period.
                while (oldestSampleTime < removePoint && linkedList.isNotEmpty()) {
                    removeOldest()
                    if (linkedList.isNotEmpty()) {
                        oldestSampleTime = linkedList.first().timestamp
                    }
                }
            }
        }
    }

    @Synchronized
    fun getPercentile(percentile: Double): XYPercentileResult<T>? {
        if (orderStatisticTree.isEmpty()) {
            return null
        }
        // With 10 samples, percentile 0.5 gives index 4; small percentiles clamp to index 0.
        val index = Math.max(0, (percentile * orderStatisticTree.size).toInt() - 1)
        val value: T = orderStatisticTree.get(index).value
        return XYPercentileResult(value, orderStatisticTree.size)
    }

    fun size(): Int {
        return linkedList.size
    }
}
