/*
 * Fresco request listener that links pipeline request ids to controller ids in PerformanceManager
 * and measures how long a request spends in ThrottlingProducer. onRequestStart maps the request's
 * source URI to a controller id and stores the pairing in both directions. Later producer
 * callbacks use the request id to find the controller's BitmapLoadInfo. The queuedTime written
 * here is the field ImageControllerListener subtracts from total load time. The remaining
 * callbacks do nothing.
 */
package app.listener

import app.zentadex.PerformanceManager
import bitmap.request.ImageRequestParams
import com.facebook.imagepipeline.listener.RequestListener
import com.facebook.imagepipeline.request.ImageRequest

class ImageRequestTracker constructor(
    val requiredParams: ImageRequestParams
) : RequestListener {

    override fun onRequestStart(request: ImageRequest, callerContext: Any?, requestId: String, isPrefetch: Boolean) {
        val controllerId = request.getSourceUri().toString().let { PerformanceManager.getControllerIdByUri(it) }
        // Both directions are stored: request id to controller id for the producer callbacks here,
        // and controller id to request id for the debug log in ImageControllerListener.
        if (controllerId != null) {
            PerformanceManager.requestIdControllerIdMap.put(requestId, controllerId)
            PerformanceManager.controllerIdRequestIdMap.put(controllerId, requestId)
        }
    }

    override fun onUltimateProducerReached(requestId: String, producerName: String, successful: Boolean) {
        PerformanceManager.addTimeNode(
            PerformanceManager.getControllerIdByRequestId(requestId), "onUltimateProducerReached");
    }

    /**
     * Only ThrottlingProducer is timed; its start time is the base for queuedTime in onProducerFinishWithSuccess.
     */
    override fun onProducerStart(requestId: String, producerName: String) {
        if ("ThrottlingProducer" == producerName) {
            val bitmapLoadInfo = PerformanceManager.getBitmapLoadInfo(PerformanceManager.getControllerIdByRequestId(requestId));
            if (bitmapLoadInfo != null) {
                bitmapLoadInfo.producerStartTime = System.currentTimeMillis();
            }
        }
    }

    override fun onProducerFinishWithSuccess(requestId: String, producerName: String, extraMap: MutableMap<String, String>?) {
        if ("ThrottlingProducer" == producerName) {
            val bitmapLoadInfo = PerformanceManager.getBitmapLoadInfo(PerformanceManager.getControllerIdByRequestId(requestId));
            if (bitmapLoadInfo != null) {
                // Time spent in the throttling stage. For example, a start at 5000 ms and a finish
                // at 5120 ms gives 120.
                val queuedTime = (System.currentTimeMillis()
                        - bitmapLoadInfo.producerStartTime).toInt();
                bitmapLoadInfo.queuedTime = queuedTime;
            }
        }
    }

    override fun onProducerFinishWithCancellation(requestId: String, producerName: String?, extraMap: MutableMap<String, String>?) {

    }

    /**
     * Returning false tells the pipeline that extraMap is not needed, so the maps passed to the
     * producer callbacks may be null.
     */
    override fun requiresExtraMap(requestId: String): Boolean {
        return false
    }

    override fun onRequestSuccess(request: ImageRequest?, requestId: String?, isPrefetch: Boolean) {
    }

    override fun onRequestFailure(request: ImageRequest?, requestId: String, throwable: Throwable?, isPrefetch: Boolean) {
    }

    override fun onProducerFinishWithFailure(requestId: String, producerName: String, t: Throwable?, extraMap: MutableMap<String, String>?) {
    }

    override fun onProducerEvent(requestId: String, producerName: String?, eventName: String?) {
    }

    override fun onRequestCancellation(requestId: String) {
    }
}
