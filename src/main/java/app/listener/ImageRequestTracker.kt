package app.listener

import app.zentadex.CacheRegistry
import app.zentadex.PerformanceManager
import bitmap.request.ImageRequestParams
import l.k.l.n.e
import l.k.l.u.d_2

class ImageRequestTracker constructor(
    val requiredParams: ImageRequestParams
) : e {

    /**
     * Links request id and controller id both ways through the request URI. Nothing is stored when
     * no controller id is registered for that URI.
     */
    override fun e(request: d_2, callerContext: Any?, requestId: String, isPrefetch: Boolean) {
        val controllerId = request.t().toString().let { CacheRegistry.getControllerIdByUri(it) }
        if (controllerId != null) {
            CacheRegistry.getRequestIdControllerIdMap().put(requestId, controllerId)
            CacheRegistry.getControllerIdRequestIdMap().put(controllerId, requestId)
        }
    }

    /**
     * A time node is added whether or not the producer succeeded.
     */
    override fun i(requestId: String, producerName: String, successful: Boolean) {
        PerformanceManager.addTimeNode(
            PerformanceManager.getControllerIdByRequestId(requestId), "onUltimateProducerReached");
    }

    /**
     * Only ThrottlingProducer is timed; its start time is the base for queuedTime in g.
     */
    override fun a(requestId: String, producerName: String) {
        if ("ThrottlingProducer" == producerName) {
            val bitmapLoadInfo = CacheRegistry.getBitmapLoadInfo(requestId, "onProducerStart");
            if (bitmapLoadInfo != null) {
                bitmapLoadInfo.producerStartTime = System.currentTimeMillis();
            }
        }
    }

    override fun g(requestId: String, producerName: String, extraMap: MutableMap<String, String>?) {
        if ("ThrottlingProducer" == producerName) {
            val bitmapLoadInfo = CacheRegistry.getBitmapLoadInfo(requestId, "onProducerFinishWithSuccess");
            if (bitmapLoadInfo != null) {
                // Now minus producerStartTime, narrowed to Int: a start at 5000 ms and a finish at
                // 5240 ms give 240. Skipped when no load info exists for this request.
                val queuedTime = (System.currentTimeMillis()
                        - bitmapLoadInfo.producerStartTime).toInt();
                bitmapLoadInfo.queuedTime = queuedTime;
            }
        }
    }

    override fun h(requestId: String, producerName: String?, extraMap: MutableMap<String, String>?) {

    }

    override fun f(requestId: String): Boolean {
        return false
    }

    override fun b(request: d_2?, requestId: String?, isPrefetch: Boolean) {
    }

    override fun j(request: d_2?, requestId: String, throwable: Throwable?, isPrefetch: Boolean) {
    }

    override fun c(requestId: String, producerName: String, t: Throwable?, extraMap: MutableMap<String, String>?) {
    }

    override fun d(requestId: String, producerName: String?, eventName: String?) {
    }

    override fun k(requestId: String) {
    }
}
