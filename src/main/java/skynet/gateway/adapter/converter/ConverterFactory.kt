package skynet.gateway.adapter.converter

import com.lorvodex.skynet.gson.GsonHelper
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import skynet.converter.GsonRequestBodyConverter
import java.lang.reflect.Type

/**
 * The converters of the placeholder client: request bodies are written as JSON. Its calls never
 * reach a server, so no response body is read.
 */
class ConverterFactory : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val gson = GsonHelper.getGson()
        return GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))
    }
}
