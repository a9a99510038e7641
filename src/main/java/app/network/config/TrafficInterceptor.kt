/*
 * Adds each request's and each response's body length to counters in the companion, shared by
 * every instance.
 */
package app.network.config

import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Counts the bytes the app's requests send and receive (bodies of known length).
 */
class TrafficInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing body counts as 0, and a body of unknown length reports -1, which maxOf clamps
        // to 0.
        sent.addAndGet(maxOf(request.body()?.contentLength() ?: 0L, 0L))
        val response = chain.proceed(request)
        received.addAndGet(maxOf(response.body()?.contentLength() ?: 0L, 0L))
        return response
    }

    companion object {
        private val sent = AtomicLong()
        private val received = AtomicLong()

        fun sentBytes(): Long = sent.get()

        fun receivedBytes(): Long = received.get()
    }
}
