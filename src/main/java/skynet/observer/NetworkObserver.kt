package skynet.observer

import okhttp3.Call
import java.io.IOException

/**
 * Told when a call of the app's client ends, well or with a failure.
 */
interface NetworkObserver {
    fun onCallEnd(call: Call)

    fun onCallFailed(call: Call, error: IOException)
}
