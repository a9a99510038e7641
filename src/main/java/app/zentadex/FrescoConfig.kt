/*
 * Acts as a Fresco RequestListener that turns image pipeline callbacks into timing records kept in
 * PerformanceManager. When a request starts, its source uri is matched against uriControllerIdMap,
 * and any controller id found there is linked to Fresco's request id in both directions. Each
 * later callback looks up the controller id through its request id and adds a labelled time node
 * for it. Throttle and decode durations are also written into that controller's bitmap load info.
 */
package app.zentadex

import app.fresco.cache3.FrescoCacheUtils
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest
import image.log.Logger

object FrescoConfig : RequestListener {
    override fun onRequestStart(request: ImageRequest, callerContext: Any?, requestId: String, isPrefetch: Boolean) {
        // Link Fresco's request id with the controller that asked for this uri
        val controllerId = PerformanceManager.uriControllerIdMap[request.getSourceUri().toString()]
        // If no controller is registered for this uri, no link is added for this request.
        if (controllerId != null) {
            // Both map writes happen inside one lock on PerformanceManager, so other code that
            // synchronizes on it sees either both entries or neither.
            synchronized(PerformanceManager) {
                PerformanceManager.requestIdControllerIdMap[requestId] = controllerId
                PerformanceManager.controllerIdRequestIdMap[controllerId] = requestId
            }
        }
        // The id is looked up again through the request id, the same way every later callback does
        // it.
        val counterControllerId = PerformanceManager.getControllerIdByRequestId(requestId)
        PerformanceManager.addTimeNode(counterControllerId, "onRequestStart")
    }

    override fun onRequestSuccess(request: ImageRequest?, requestId: String?, isPrefetch: Boolean) {
        val controllerId = PerformanceManager.getControllerIdByRequestId(requestId)
        val bitmapLoadInfo = PerformanceManager.bitmapLoadInfoMap[controllerId]
        if (bitmapLoadInfo != null) {
            // -1 is treated as unset, so a decode time already stored by DecodeProducer is kept.
            if (bitmapLoadInfo.getDecodeTime() == -1) {
                bitmapLoadInfo.setDecodeTime(FrescoCacheUtils.TimeUtils.elapsedSince(bitmapLoadInfo.getStartTime()))
            }
        }
        PerformanceManager.addTimeNode(controllerId, "onRequestSuccess")
    }

    override fun onRequestFailure(request: ImageRequest?, requestId: String?, throwable: Throwable?, isPrefetch: Boolean) {
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onRequestFailure")
    }

    override fun onRequestCancellation(requestId: String?) {
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onRequestCancellation")
    }

    override fun onProducerStart(requestId: String?, producerName: String?) {
        // Only this call passes the extra false and true flags.
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId), producerName, false, true)
    }

    override fun onProducerFinishWithSuccess(requestId: String?, producerName: String?, extraMap: Map<String, String>?) {
        val controllerId = PerformanceManager.getControllerIdByRequestId(requestId)
        // Throttle time is the wall-clock gap in milliseconds, truncated to Int; for example, a
        // start of 1000 and a current time of 1250 gives 250.
        if ("ThrottlingProducer" == producerName) {
            val bitmapLoadInfo = PerformanceManager.getBitmapLoadInfo(controllerId)
            if (bitmapLoadInfo != null) {
                bitmapLoadInfo.throttleTime = (System.currentTimeMillis() - bitmapLoadInfo.throttleStartTime).toInt()
            }
        }
        // Here the decode time is overwritten unconditionally, unlike in onRequestSuccess.
        if ("DecodeProducer" == producerName) {
            val bitmapLoadInfo = PerformanceManager.getBitmapLoadInfo(controllerId)
            if (bitmapLoadInfo != null) {
                bitmapLoadInfo.setDecodeTime(FrescoCacheUtils.TimeUtils.elapsedSince(bitmapLoadInfo.getStartTime()))
            } else {
                Logger.logDebug("-------------------------- FrescoUtils, DecodeProducer, bitmapLoadInfo is null")
            }
        }
        // The producer name itself is the node label.
        PerformanceManager.addTimeNode(controllerId, producerName)
    }

    override fun onProducerFinishWithFailure(requestId: String?, producerName: String?, throwable: Throwable?, extraMap: Map<String, String>?) {
        // The message reads "null" when the throwable or its message is absent.
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onProducerFinishWithFailure， producerName = " + producerName +
                        ", throwableMsg = " + (throwable?.message))
        throwable?.printStackTrace()
    }

    override fun onProducerFinishWithCancellation(requestId: String?, producerName: String?, extraMap: Map<String, String>?) {
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onProducerFinishWithCancellation")
    }

    override fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean) {
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onUltimateProducerReached")
    }

    override fun onProducerEvent(requestId: String?, producerName: String?, eventName: String?) {
        PerformanceManager.addTimeNode(PerformanceManager.getControllerIdByRequestId(requestId),
                "onProducerEvent: $eventName")
    }

    /**
     * Returning false tells Fresco it need not build extra maps, so extraMap arguments may be
     * null.
     */
    override fun requiresExtraMap(requestId: String?): Boolean {
        return false
    }

}
