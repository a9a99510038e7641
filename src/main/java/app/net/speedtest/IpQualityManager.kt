/*
 * Measures HTTP speed to each address in inets for one host, blends the samples into the results
 * already cached for that host, and serves the cached results as a lookup map. Both public methods
 * read the same ResultCache entry, keyed by the host and the fixed "network" identifier, so
 * getSpeedMap reflects whatever the last successful updateQuality stored. The alpha value is
 * handed to IpQualityTracker's merge as the weight given to newer data.
 */
package app.net.speedtest

import app.network.dns.CacheKey
import app.network.dns.ResultCache
import app.storage3.KeyValueStore
import skynet.log.Logger
import java.net.InetAddress
import java.util.concurrent.ExecutorService

/**
 * 请求链路质量管理器
 * 模块入口，完成一次请求链路测速
 */
class IpQualityManager(
    private val host: String = "",
    private val port: Int = 80,
    private val path: String = "",
    private val inets: List<InetAddress>,
    private val executorService: ExecutorService,
    private val kv: KeyValueStore,
    private val readTimeout: Int = 3000,
    private val connTimeout: Int = 3000,
    private val callTimeOut: Int = 60000,
    //新数据参与度（近期的权重因子）
    private val alpha: Float = 0.2f
) {

    /**
     * Built once in init around the injected KeyValueStore, so cached results persist wherever
     * that store keeps them.
     */
    private var cacheStore: ResultCache?

    companion object {
        private const val TAG = "XYIpQualityManager"
        private const val DEFAULT_IDENTIFIER = "network"
    }

    init {
        cacheStore = ResultCache(kv)
    }

    /**
     * 更新速度分析
     */
    fun updateQuality() {
        val destCacheKey = CacheKey(host, DEFAULT_IDENTIFIER)
        val sampleResult = SpeedMeasurer(executorService).measure(
            inets,
            host,
            path,
            port,
            readTimeout,
            connTimeout,
            callTimeOut
        )
        // An empty sample leaves the cache untouched, so earlier results survive a failed
        // measurement round.
        if (sampleResult.isEmpty()) {
            Logger.info(TAG, "[Measuring Http Speed ] host:$host result is empty.")
            return
        }
        // A missing cache entry is passed to the merge as an empty list.
        val cacheResult = cacheStore?.get(destCacheKey) ?: mutableListOf()
        val mergedResult =
            IpQualityTracker().mergeQualities(sampleResult, cacheResult, alpha)
        val originalCacheKey = CacheKey(host, DEFAULT_IDENTIFIER)
        if (destCacheKey.key == originalCacheKey.key) {
            cacheStore?.put(CacheKey(host, DEFAULT_IDENTIFIER), mergedResult)
            Logger.info(
                TAG,
                "Updating was finished.result:$mergedResult"
            )
        }
    }


    /**
     * 获取对应的speedTime快照
     */
    fun getSpeedMap(): HashMap<String, Int> {
        val destCacheKey = CacheKey(host, DEFAULT_IDENTIFIER)
        val cacheResult = cacheStore?.get(destCacheKey) ?: mutableListOf()
        return IpQualityTracker().indexQualities(cacheResult)
    }
}
