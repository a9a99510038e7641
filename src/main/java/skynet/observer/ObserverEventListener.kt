package skynet.observer

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * Passes the end of every call on to the observers.
 */
class ObserverEventListener(private val observers: List<NetworkObserver>) : EventListener() {

    override fun callEnd(call: Call) {
        observers.forEach { it.onCallEnd(call) }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        observers.forEach { it.onCallFailed(call, ioe) }
    }
}
