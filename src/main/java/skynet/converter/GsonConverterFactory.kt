/*
 * Builds Gson-based converters from the ConverterConfig given to setConfig, which must be called
 * first because config is lateinit. Request bodies are serialized with a Gson adapter for the
 * parameter type. String responses go to StringResponseBodyConverter and every other response type
 * to GsonResponseBodyConverter, both given the config's interceptors and log config. No string
 * converter is offered.
 */
package skynet.converter

import app.network.converter.ConverterConfig
import app.network.converter.RetrofitConverter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import skynet.annotation.NoParseArray
import skynet.log.Logger
import java.lang.reflect.Type

@Deprecated(message = "")
class GsonConverterFactory : RetrofitConverter.ConverterFactory() {

    private lateinit var config: ConverterConfig

    /**
     * Returns false at the first NoParseArray annotation found, and true otherwise, including for
     * an empty array. The result is passed on to GsonResponseBodyConverter.
     */
    private fun shouldParseArray(annotations: Array<Annotation>): Boolean {
        for (annotation in annotations) {
            if (annotation.annotationClass == NoParseArray::class) {
                Logger.debug("XYGsonConverterFactoryV2", "Got NoParseArray annotation.")
                return false
            }
        }
        return true
    }

    override fun createRequestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, RequestBody> {
        return GsonRequestBodyConverter(config.gson(), config.gson().getAdapter(TypeToken.get(type)))
    }

    override fun createResponseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<ResponseBody, *> {
        return if (type == String::class.java) {
            StringResponseBodyConverter(config.interceptors(), config.logConfig())
        } else GsonResponseBodyConverter(
            config.gson(),
            config.gson().getAdapter(TypeToken.get(type)),
            config.interceptors(),
            shouldParseArray(annotations),
            config.logConfig()
        )
    }

    override fun setConfig(config: ConverterConfig) {
        this.config = config
    }

    override fun createStringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, String>? {
        return null
    }

}
