/*
 * Supplies Retrofit converters only for response bodies whose raw type is ApiResponse, parsing
 * them with the Gson instance and log settings from the config given to setConfig. Request body
 * and string conversions are declined by returning null.
 */
package gateway.adapter.response

import retrofit2.Retrofit
import app.network.converter.ConverterConfig
import app.network.converter.RetrofitConverter
import com.google.gson.reflect.TypeToken
import gateway.adapter.converter.GsonResponseConverter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import java.lang.reflect.Type

/**
 * internal
 *
 */
internal class GsonConverterFactory : RetrofitConverter.ConverterFactory() {

    /**
     * Must be set through setConfig before any response converter is requested, because reading a
     * lateinit property earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var config: ConverterConfig

    override fun setConfig(config: ConverterConfig) {
        this.config = config
    }

    override fun createRequestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, RequestBody>? = null

    override fun createResponseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<ResponseBody, *>? {
        val rawType = getRawType(type)
        return if (rawType != ApiResponse::class.java) null
        else {
            // The adapter is looked up for the full type, so type arguments such as the T in
            // ApiResponse<T> are kept for parsing.
            val adapter= config.gson().getAdapter(TypeToken.get(type))
            GsonResponseConverter<Any?>(config.gson(),adapter,config.logConfig())
        }
    }

    override fun createStringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): RetrofitConverter<*, String>? = null
}
