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
         * it tries the next registered factory; a factory that overrides Retrofit's own methods
         * instead leaves them at null.
         */
        open fun createRequestBodyConverter(
                type: Type,
                parameterAnnotations: Array<Annotation>,
                methodAnnotations: Array<Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<*, RequestBody>? = null

        open fun createResponseBodyConverter(
                type: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<ResponseBody, *>? = null

        open fun createStringConverter(
                type: Type,
                annotations: Array<Annotation>,
                retrofit: Retrofit
        ): RetrofitConverter<*, String>? = null

        // Retrofit asks through these; the annotation arrays it passes are Annotation[] at run time.
        @Suppress("UNCHECKED_CAST")
        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                methodAnnotations: Array<out Annotation>, retrofit: Retrofit) = createRequestBodyConverter(
                type, parameterAnnotations as Array<Annotation>, methodAnnotations as Array<Annotation>, retrofit)

        @Suppress("UNCHECKED_CAST")
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                createResponseBodyConverter(type, annotations as Array<Annotation>, retrofit)

        @Suppress("UNCHECKED_CAST")
        override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                createStringConverter(type, annotations as Array<Annotation>, retrofit)

    }

}
