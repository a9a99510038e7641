package app.net.speedtest

import app.network.ip.IpAddressHelper
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class IpQualityTracker {
    /**
     * Sorts the list and maps each ip to its rank.
     */
    fun indexQualities(qualityList: MutableList<IpQuality>): HashMap<String, Int> {
        // Sorting follows IpQuality's natural order, and the rank is the position after sorting.
        // If an ip appears twice, the later position wins.
        Collections.sort(qualityList)
        val rankings = HashMap<String, Int>()
        for (i in qualityList.indices) rankings[qualityList[i].ip] = i
        return rankings
    }

    /**
     * Update a single IPQuality with a new measure result.
     * @param oldIpQuality old quality
     * @param httpMetric new measure result
     * @param alpha latency decay factor
     */
    fun updateQuality(
        oldIpQuality: IpQuality?, httpMetric: HttpMetric,
        alpha: Float = 0.8f
    ): IpQuality {
        return if (oldIpQuality == null) {
            IpQuality().apply {
                ip = IpAddressHelper.ipOf(httpMetric.address?.address)
                // A first failed probe gets a fixed latency of 400 so it still ranks behind any
                // measured ip.
                this.latency =
                    if (httpMetric.isFailed) 400L else httpMetric.latency
                this.failCount = if (httpMetric.isFailed) 1 else 0
            }
        } else {
            IpQuality(oldIpQuality).apply {
                if (httpMetric.isFailed) {
                    failCount += 1
                } else {
                    // Exponential smoothing: with alpha 0.8, an old latency of 100 and a new one
                    // of 200 give 100*0.8 + 200*0.2 = 120.
                    latency = (latency * alpha + httpMetric.latency * (1 - alpha)).toLong()
                    // Each success halves the failure count, e.g. 5 becomes 2, so past failures
                    // fade instead of resetting at once.
                    failCount /= 2
                }

            }
        }
    }

    /**
     * Merge last ip quality and current HttpMetric result
     * @param lastIpQualityList last ip quality
     * @param alpha latency decay factor
     */
    fun mergeQualities(
        curMeasureResultList: ArrayList<HttpMetric>, lastIpQualityList: List<IpQuality>,
        alpha: Float = 0.8f
    ): CopyOnWriteArrayList<IpQuality> {
        val newQualityList = CopyOnWriteArrayList<IpQuality>()
        // Only ips measured this round appear in the result; previous entries with no new metric
        // are dropped.
        for (i in curMeasureResultList.indices) {

            var matchedIpQuality =
                lastIpQualityList.find { it.ip == IpAddressHelper.ipOf(curMeasureResultList[i].address?.address) }

            val newQuality = updateQuality(matchedIpQuality, curMeasureResultList[i], alpha)
            newQualityList.add(newQuality)
        }
        return newQualityList
    }
}
