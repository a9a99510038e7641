/*
 * Pairs a value with an elapsed-realtime timestamp and orders pairs by value alone.
 */
package app.network.quality.model

import android.os.SystemClock

/**
 * 实现时间戳的node
 * @param value 实际的值
 * @param timestamp 时间戳，默认为创建时刻的SystemClock.elapsedRealtime()
 */
data class NodeWithTimestamp<T : Comparable<T>>(
    val value: T,
    val timestamp: Long = SystemClock.elapsedRealtime()
) :
    Comparable<NodeWithTimestamp<T>> {

    /**
     * The timestamp is ignored, so nodes with equal values compare as 0.
     */
    override fun compareTo(other: NodeWithTimestamp<T>): Int {
        return this.value.compareTo(other.value)
    }
}
