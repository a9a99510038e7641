/*
 * Accumulates, for every chip merged into one bucket, the total count, success and failure
 * tallies, and per-task total cost and call count. The bucket's start stays fixed at the first
 * chip's start time. isHeavy and isJam measure a later end time against that start, and
 * RunChipDispatcher uses them to decide whether to merge a chip or open a new bucket.
 */
package xy.utils.monitor

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 *
 * 多个RunChip的信息统计
 *  */
class RunChipStats(runChip: RunChip) {


    //最小时值
    val startNanos = runChip.startNanos()

    //最大时值
    @Volatile
    var endTNanos = runChip.endNanos()
        private set

    //总数量
    @Volatile
    var count = 1
        private set

    @Volatile
    var successCount = if(!runChip.isFailed()) 1 else 0
        private set

    @Volatile
    var failCount = if(runChip.isFailed()) 1 else 0
        private set

    val totalCostMap: MutableMap<String,Long> = ConcurrentHashMap()

    val totalCountMap: MutableMap<String,Int> = ConcurrentHashMap()

    init {
        // Cost is end minus start in nanoseconds, and the first chip seeds both per-task maps.
        totalCostMap[runChip.taskName()] = runChip.endNanos() - runChip.startNanos()
        totalCountMap[runChip.taskName()] = 1
    }

    @Synchronized
    public fun update(runChip: RunChip) {
        endTNanos = runChip.endNanos()
        ++count
        if(runChip.isFailed()){
            ++failCount
        }else{
            ++successCount
        }
        // Adds this chip's duration to its task's running total, or starts the total at that
        // duration when the task name is new to this bucket.
        totalCostMap[runChip.taskName()]?.let {
            totalCostMap[runChip.taskName()] = it + (runChip.endNanos() - runChip.startNanos())
        } ?: run {
            totalCostMap[runChip.taskName()] = runChip.endNanos() - runChip.startNanos()
        }

        totalCountMap[runChip.taskName()]?.let {
            totalCountMap[runChip.taskName()] = it + 1
        } ?: run {
            totalCountMap[runChip.taskName()] = 1
        }
    }

    /**任务繁忙*/
    fun isHeavy(nextEndNanos: Long) : Boolean {
        // Seconds are truncated before the comparison. For example, a start of 0 and an end of
        // 10.9e9 ns gives 10, which is not heavy, while 11e9 ns gives 11, which is.
        return TimeUnit.NANOSECONDS.toSeconds(nextEndNanos - startNanos) > 10
    }

    /**任务拥堵*/
    fun isJam(nextEndNanos: Long) : Boolean {
        return TimeUnit.NANOSECONDS.toSeconds(nextEndNanos - startNanos) > 30
    }

}
