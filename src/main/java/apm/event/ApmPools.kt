package apm.event

import apm.Agent
import h.b.z0
import h.k.q.m_2

object ApmPools {

    private const val TAG = "ApmPools"

    /**
     * Holds at most 6 builders; what the pool does when full or empty is decided by m_2.c_2.
     */
    private val apmPools = m_2.c_2<ApmBuilder>(6)


    @JvmStatic
    @z0
    fun createBuilder(): ApmBuilder {
        val apmConfig = Agent.getTrackerConfiguration()
        // With pooling off, each call gets a fresh builder and nothing is reused.
        if (!apmConfig.isApmPoolEnabled()) {
            return ApmBuilder()
        }
        val apmBuilder = apmPools.c()
        // An empty pool falls back to a new builder, so callers never get null.
        return apmBuilder ?: ApmBuilder()
    }

    @JvmStatic
    @z0
    fun recycle(apmBuilder: ApmBuilder) {
        val apmConfig = Agent.getTrackerConfiguration()
        if (!apmConfig.isApmPoolEnabled()) {
            return
        }
        apmPools.b(apmBuilder)
    }
}
