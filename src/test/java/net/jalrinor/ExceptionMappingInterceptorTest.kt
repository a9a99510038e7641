/*
 * Checks that ExceptionMappingInterceptor, placed above an interceptor that throws, turns each
 * runtime exception from the rest of the chain into an IOException subclass. The subclass is
 * chosen by the exception's type and message, and the original is kept as the cause. A second test
 * pins the API level at 27, where an SSLException wrapped in a RuntimeException comes out
 * unwrapped.
 */
package net.jalrinor

import com.lorvodex.skynet.okhttpfix.XYPSRIllegalArgumentIOException
import com.lorvodex.skynet.okhttpfix.XYPortInvalidIllegalStateIOException
import com.lorvodex.skynet.okhttpfix.XYSSLEqualsNullNpeIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownIllegalArgumentIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownIllegalStateIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownNpeIOException
import com.lorvodex.skynet.okhttpfix.XYUnknownRuntimeIOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExceptionMappingInterceptorTest {

    /** What a call fails with when the chain below the interceptor throws [thrown]. */
    private fun failureOf(thrown: RuntimeException): IOException {
        // Application interceptors run in the order added, so the mapping interceptor wraps the
        // throwing one and sees each exception first.
        val client = OkHttpClient.Builder()
            .addInterceptor(ExceptionMappingInterceptor())
            .addInterceptor { throw thrown }
            .build()
        try {
            client.newCall(Request.Builder().url("http://host.test/").build()).execute()
        } catch (e: IOException) {
            return e
        }
        // Reached only if execute returned a response, which the throwing interceptor is there to
        // prevent.
        throw AssertionError("the call must fail")
    }

    @Test
    fun runtimeExceptionsInsideACallEndItAsIoExceptionsOfTheirKind() {
        // Certain messages pick their own subtype: ssl == null, the publicsuffixes.gz failure and
        // a port out of range. The other messages here, or none, land on the type's Unknown class.
        // Other runtime types, a wrapped SSLException included, map to
        // XYUnknownRuntimeIOException.
        val cases = listOf(
            NullPointerException("ssl == null") to XYSSLEqualsNullNpeIOException::class.java,
            NullPointerException() to XYUnknownNpeIOException::class.java,
            IllegalArgumentException("Unable to load publicsuffixes.gz") to XYPSRIllegalArgumentIOException::class.java,
            IllegalArgumentException("bad header") to XYUnknownIllegalArgumentIOException::class.java,
            IllegalStateException("port out of range:70000") to XYPortInvalidIllegalStateIOException::class.java,
            IllegalStateException() to XYUnknownIllegalStateIOException::class.java,
            UnsupportedOperationException("no") to XYUnknownRuntimeIOException::class.java,
            RuntimeException(SSLException("handshake")) to XYUnknownRuntimeIOException::class.java
        )
        for ((thrown, mapped) in cases) {
            val failure = failureOf(thrown)
            assertEquals(thrown.toString(), mapped, failure.javaClass)
            assertSame(thrown, failure.cause)
        }
    }

    @Test
    fun onAndroid81AWrappedSslExceptionIsThrownAsItIs() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT 27 is Android 8.1. The real value is restored in finally so later tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            val ssl = SSLException("handshake")
            assertSame(ssl, failureOf(RuntimeException(ssl)))
            assertEquals(XYUnknownRuntimeIOException::class.java, failureOf(RuntimeException("other")).javaClass)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
