/*
 * Wraps the rest of the chain and converts two specific runtime exceptions into the XY exception
 * types: an IllegalArgumentException whose message mentions publicsuffixes.gz, and an
 * IllegalStateException whose message mentions port out of range. Every other exception is
 * rethrown unchanged.
 */
package app.network.config

import com.lorvodex.top.network.XYIllegalArgumentIOException
import com.lorvodex.top.network.XYIllegalStateIOException
import okhttp3.Interceptor
import okhttp3.Response
import skynet.http.common.TrackingInterceptor

class NotificationApi : TrackingInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: IllegalArgumentException) {
            // Matching uses only the message text, so an exception with a null message is never
            // converted.
            if (e.message?.contains("publicsuffixes.gz") == true) {
                throw XYIllegalArgumentIOException(e.message ?: "unknown message", e)
            } else {
                throw e
            }
        } catch (e: IllegalStateException) {
            if (e.message?.contains("port out of range") == true) {
                throw XYIllegalStateIOException(e.message ?: "unknown message", e)
            } else {
                throw e
            }
        }
    }
}
