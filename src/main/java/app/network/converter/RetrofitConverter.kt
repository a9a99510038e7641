package app.network.converter

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

interface RetrofitConverter<F, T> : Converter<F, T>{

    /**
     * Narrows Retrofit's factory so every converter it hands out is a RetrofitConverter, and adds
     * a config hook that is set outside the constructor.
     */
    abstract class ConverterFactory : Converter.Factory() {

        abstract fun setConfig(config: ConverterConfig)

        /**
         * Returning null from any of these tells Retrofit this factory cannot handle the type, so
         * it tries the next registered factory.
         */
        abstract override fun requestBodyConverter(
                type: Type,
                parameterAnnotations: Array<out Annotation>,
                methodAnnotations: Array<out Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<*, RequestBody>?

        abstract override fun responseBodyConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<ResponseBody, *>?

        abstract override fun stringConverter(
                type: Type,
                annotations: Array<out Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<*, String>?

    }

}
