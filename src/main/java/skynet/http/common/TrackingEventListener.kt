package skynet.http.common

import okhttp3.EventListener

/**
 * An OkHttp event listener that records the stages of each call.
 */
abstract class TrackingEventListener : EventListener()
