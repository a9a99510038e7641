package skynet.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the app's User-Agent.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
