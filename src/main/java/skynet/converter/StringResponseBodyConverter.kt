package skynet.converter

import android.os.SystemClock
import app.network.converter.RetrofitConverter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.rentarex.LogConfig
import okhttp3.ResponseBody

/**
 * Gives a response body as its text, after the response checks when the text is a JSON object.
 */
internal class StringResponseBodyConverter(
    private val interceptors: List<ResponseChecker>,
    private val logConfig: LogConfig?
) : RetrofitConverter<ResponseBody, String> {

    override fun convert(value: ResponseBody): String {
        val start = SystemClock.elapsedRealtime()
        val text = value.use { it.string() }
        val json = runCatching { JsonParser.parseString(text) }.getOrNull()
        if (json is JsonObject) {
            interceptors.forEach { it.checkResponse(json) }
        }
        logConfig?.record(start, SystemClock.elapsedRealtime())
        return text
    }
}
