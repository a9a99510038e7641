/*
 * Supplies a Gson-based converter only for response bodies declared as GatewayResponse. Request,
 * string and all other response types are declined with null. The Gson instance and log settings
 * come from the config given to setConfig.
 */
package app.network.gateway.adapter

import app.network.converter.ConverterConfig
import app.network.converter.RetrofitConverter
import gateway.adapter.converter.GsonResponseConverter
import skynet.log.Logger
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.lang.reflect.Type

class JsonConverterFactory : RetrofitConverter.ConverterFactory() {

    companion object {
        const val TAG = "XYEdithJsonConverterF"
    }

    /**
     * setConfig must run before a matching type is converted, or reading this lateinit field
     * throws.
     */
    private lateinit var config: ConverterConfig

    override fun setConfig(config: ConverterConfig) {
        this.config = config
    }

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): RetrofitConverter<*, String>? {
        return null
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): RetrofitConverter<*, RequestBody>? {
        return null
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): RetrofitConverter<ResponseBody, *>? {
        Logger.debug(TAG, "type is $type")
        // getRawType strips generics, so GatewayResponse<User> still matches.
        if (getRawType(type) != GatewayResponse::class.java) {
            Logger.debug(TAG, "not match XYEdithJsonConvertFactory")
            return null
        }
        Logger.debug(TAG, "matched XYEdithJsonConvertFactory")
        // The full generic type is kept, so Gson gets an adapter for GatewayResponse<User> rather
        // than the raw class.
        val itemType = TypeToken.get(type)
        return GsonResponseConverter(config.gson(), config.gson().getAdapter(itemType), config.logConfig())
    }
}
