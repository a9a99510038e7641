/*
 * Wraps a call factory so each request first passes through the optional transformer; with none,
 * the request passes unchanged.
 */
package skynet.http.common

import net.rentarex.RequestTransformer
import okhttp3.Call
import okhttp3.Request

internal class HookedCallFactory(private val xyOkHttpCall: XyCall.Factory, private val hooks: RequestTransformer?) : XyCall.Factory {

    override fun newCall(request: Request): Call {
        val hookedRequest = hooks?.transformRequest(request) ?: request
        return xyOkHttpCall.newCall(hookedRequest)
    }

}
