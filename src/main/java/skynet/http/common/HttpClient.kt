package skynet.http.common

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The OkHttp client that ClientBuilder made, as the call factory of the app's Retrofit.
 */
class HttpClient(val okHttpClient: OkHttpClient) : XyCall.Factory {

    override fun newCall(request: Request): Call = okHttpClient.newCall(request)
}
