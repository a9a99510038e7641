/*
 * Turns a response body into T by first reading it as a JsonObject. Each response checker then
 * inspects that object in order, and any of them may throw. Finally the type adapter converts
 * either an unwrapped member or the whole object. Parse timing goes to the optional logger, and
 * the reader is closed in the finally block.
 */
package skynet.converter

import android.os.SystemClock
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.lorvodex.skynet.utils.ServerError
import java.io.Reader
import okhttp3.ResponseBody
import app.network.converter.RetrofitConverter
import net.rentarex.LogConfig
import net.brisarex.IoUtils

internal class GsonResponseBodyConverter<T : Any>(private val gson: Gson,
                                   private val adapter: TypeAdapter<T>,
                                   private val interceptors: List<ResponseChecker>,
                                   private val isParseArray: Boolean = true,
                                   private val parseLogger: LogConfig?) : RetrofitConverter<ResponseBody, T> {

    @Throws(ServerError::class)
    override fun convert(value: ResponseBody): T {
        // 解析耗时
        val currentTime = SystemClock.elapsedRealtime();

        var reader: Reader? = null
        try {
            reader = value.charStream()
            // Checkers see the full envelope before any member is extracted, so a failing check
            // stops conversion before the adapter runs.
            val jsonStr = gson.fromJson(reader, JsonObject::class.java)

            // 如果有返回报文检测的拦截器
            interceptors.forEach {
                // 如果响应不正确，抛出异常
                it.checkResponse(jsonStr)
            }

            val result = if (isParseArray) {
                // When unwrapping is on, data takes priority over array: for
                // {"data":{..},"array":[..]} only the data member is converted. An object with
                // neither member is converted whole.
                if (jsonStr.has("data")) {
                    adapter.fromJsonTree(jsonStr.get("data"))
                } else if (jsonStr.has("array")) {
                    adapter.fromJsonTree(jsonStr.get("array"))
                } else {
                    adapter.fromJsonTree(jsonStr)
                }
            } else {
                adapter.fromJsonTree(jsonStr)
            }


            // 解析回调，参数为解析开始和结束的时间戳
            parseLogger?.record(currentTime, SystemClock.elapsedRealtime())

            return result
        } finally {
            // This runs on both success and failure, but the timing record above is reached only
            // when the checks and conversion succeed.
            IoUtils.closeQuietly(reader)
        }
    }
}
