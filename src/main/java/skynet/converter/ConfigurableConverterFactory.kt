/*
 * Adapts any Retrofit Converter.Factory to the RetrofitConverter.ConverterFactory type, wrapping
 * each request, response and string converter the inner factory returns in a TimedConverter that
 * times every conversion. The ConverterConfig passed to setConfig goes into each wrapper, so
 * setConfig must run before any create call, or reading the lateinit field throws. When the inner
 * factory returns null for a type, the create method returns null as well, so Retrofit can move on
 * to its other factories.
 */
package skynet.converter

import android.os.SystemClock
import app.network.converter.ConverterConfig
import app.network.converter.RetrofitConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type

class ConfigurableConverterFactory(private val factory: Converter.Factory) :
    RetrofitConverter.ConverterFactory() {

    private lateinit var config: ConverterConfig

    override fun createRequestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, RequestBody>? {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
            ?.let {
                TimedConverter(it, config)
            }
    }

    override fun createResponseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<ResponseBody, *>? {
        return factory.responseBodyConverter(type, annotations, retrofit)?.let {
            TimedConverter(it, config)
        }
    }

    override fun setConfig(config: ConverterConfig) {
        this.config = config
    }

    override fun createStringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, String>? {
        return factory.stringConverter(type, annotations, retrofit)?.let {
            TimedConverter(it, config)
        }
    }

    class TimedConverter<F, T>(private val delegate: Converter<F, T>, private val config: ConverterConfig) :
        RetrofitConverter<F, T> {

        @Throws(IOException::class)
        override fun convert(value: F): T? {
            // The clock counts elapsed time since boot. Recording in finally means a conversion
            // that throws is still timed, and when logConfig() returns null nothing is recorded.
            val start = SystemClock.elapsedRealtime()
            return try {
                delegate.convert(value)
            } finally {
                config.logConfig()?.record(start, SystemClock.elapsedRealtime())
            }
        }
    }
}
