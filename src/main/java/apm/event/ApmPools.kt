/*
 * Supplies ApmBuilder instances and reuses the ones returned through recycle when the tracker
 * configuration enables pooling. Nothing here resets a builder's contents between uses.
 */
package apm.event

import apm.Agent
import androidx.annotation.WorkerThread
import androidx.core.util.Pools

object ApmPools {

    private const val TAG = "ApmPools"

    /**
     * Holds at most 6 builders; what the pool does when full or empty is decided by Pools.SynchronizedPool.
     */
    private val apmPools = Pools.SynchronizedPool<ApmBuilder>(6)


    @JvmStatic
    @WorkerThread
    fun createBuilder(): ApmBuilder {
        val apmConfig = Agent.getTrackerConfiguration()
        if (!apmConfig.isApmPoolEnabled()) {
            return ApmBuilder()
        }
        // An empty pool yields null, which falls back to a new builder.
        val apmBuilder = apmPools.acquire()
        return apmBuilder ?: ApmBuilder()
    }

    @JvmStatic
    @WorkerThread
    fun recycle(apmBuilder: ApmBuilder) {
        val apmConfig = Agent.getTrackerConfiguration()
        // With pooling off, the builder is simply dropped.
        if (!apmConfig.isApmPoolEnabled()) {
            return
        }
        apmPools.release(apmBuilder)
    }
}
