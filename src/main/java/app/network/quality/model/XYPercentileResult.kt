package app.network.quality.model

/**
 * 用于包含算法中的运行时统计信息
 *
 * @param value  实际的值
 * @param count  统计次数
 */
data class XYPercentileResult<T : Comparable<T>> internal constructor(val value: T, val count: Int)
