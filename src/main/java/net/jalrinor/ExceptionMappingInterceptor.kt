/*
 * Wraps the rest of the OkHttp chain and turns unchecked exceptions from it into specific
 * IOException subclasses, chosen by exception type and message text. This lets those failures
 * reach callers through the IOException path that OkHttp uses for call errors.
 */
package net.jalrinor

import android.os.Build

import com.lorvodex.skynet.okhttpfix.XYPSRIllegalArgumentIOException
import com.lorvodex.skynet.okhttpfix.XYPortInvalidIllegalStateIOException
import com.lorvodex.skynet.okhttpfix.XYSSLEqualsNullNpeIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownIllegalArgumentIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownIllegalStateIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownNpeIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownRuntimeIOException

import javax.net.ssl.SSLException

import okhttp3.Interceptor
import okhttp3.Response

import skynet.http.common.TrackingInterceptor

class ExceptionMappingInterceptor : TrackingInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // IOExceptions from proceed are not caught and propagate unchanged.
            return chain.proceed(chain.request())
        } catch (t: NullPointerException) {
            // Only an exact message match counts as the SSL case; any other null-pointer failure
            // is wrapped as unknown.
            if ("ssl == null" == t.message) {
                throw XYSSLEqualsNullNpeIOException("ssl == null", t)
            } else {
                throw XYUnknownNpeIOException("Unknown reason. message=" + t.message, t)
            }
        } catch (t: IllegalArgumentException) {
            // This is a substring match, so any message that mentions publicsuffixes.gz is mapped
            // to the public-suffix type.
            if (null != t.message && t.message!!.contains("publicsuffixes.gz")) {
                throw XYPSRIllegalArgumentIOException(t.message ?: "unknown message", t)
            } else {
                throw XYUnknownIllegalArgumentIOException("Unknown reason. message=" + t.message, t)
            }
        } catch (t: IllegalStateException) {
            if (null != t.message && t.message!!.contains("port out of range")) {
                throw XYPortInvalidIllegalStateIOException(t.message ?: "unknown message", t)
            } else {
                throw XYUnknownIllegalStateIOException("Unknown reason. message=" + t.message, t)
            }
        } catch (t: RuntimeException) {
            // Only on API level 27 is a RuntimeException whose cause is an SSLException unwrapped
            // and the cause rethrown; on every other level it is wrapped as unknown.
            if (Build.VERSION.SDK_INT == 27) {
                // Android 8.1: 被包装的 SSLException 原样抛出
                if (t.cause != null && t.cause is SSLException) {
                    throw t.cause!!
                } else {
                    throw XYUnknownRuntimeIOException("Unknown reason. message=" + t.message, t)
                }
            } else {
                throw XYUnknownRuntimeIOException("Unknown reason. message=" + t.message, t)
            }
        }
    }
}
