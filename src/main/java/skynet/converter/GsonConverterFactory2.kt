/*
 * Chooses the converter used for each call's declared body type, drawing on the Gson instance,
 * response checkers and parse logger held in the config. Each nullable override asserts its
 * arguments are non-null and hands them to the matching build method. A response declared as
 * String gets a string converter. Any other type gets a Gson adapter, plus an unwrapping flag that
 * is cleared when the method carries NoParseArray. setConfig must run before the first converter
 * is built.
 */
package skynet.converter

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import skynet.annotations.NoParseArray
import app.network.converter.ConverterConfig
import app.network.converter.RetrofitConverter
import skynet.log.core.Logger

class GsonConverterFactory2 : RetrofitConverter.ConverterFactory() {

    companion object {
        const val TAG = "XYGsonConverterFactoryV2"
    }

    /**
     * Every build method reads this, so calling one before setConfig throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: ConverterConfig

    override fun responseBodyConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit): RetrofitConverter<ResponseBody, *>? {
        // A null argument fails here with a NullPointerException instead of being passed on.
        return buildResponseBodyConverter(type!!, annotations!!, retrofit)
    }

    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<Annotation>?, methodAnnotations: Array<Annotation>?, retrofit: Retrofit): RetrofitConverter<*, RequestBody>? {
        return buildRequestBodyConverter(type!!, parameterAnnotations!!, methodAnnotations!!, retrofit)
    }

    override fun stringConverter(type: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): RetrofitConverter<*, String>? {
        return buildStringConverter(type!!, annotations!!, retrofit!!)
    }

    override fun buildResponseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): RetrofitConverter<ResponseBody, *> {
        // response是字符串
        if (type === String::class.java) {
            // Only the exact String class matches this identity check; every other type falls
            // through to the Gson adapter below.
            return StringResponseBodyConverter(config.interceptors(), config.parseLogger())
        }

        // 其他类型
        val adapter = config.gson().getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter2(config.gson(), adapter, config.interceptors(), shouldParseArray(annotations), config.parseLogger())
    }

    override fun buildRequestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): RetrofitConverter<*, RequestBody> {
        val adapter = config.gson().getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(config.gson(), adapter)
    }

    override fun buildStringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): RetrofitConverter<*, String>? {
        // Returning null means this factory supplies no string converter.
        return null
    }


    override fun setConfig(config: ConverterConfig) {
        this.config = config
    }

    /**
     * Returns false as soon as a NoParseArray annotation is found. A null or empty array, or one
     * without that annotation, yields true.
     */
    private fun shouldParseArray(annotations: Array<Annotation>?): Boolean {
        annotations?.forEach {
            if (it.annotationClass == NoParseArray::class) {
                Logger.d(TAG, "Got NoParseArray annotation.")
                return false
            }
        }
        return true
    }
}
