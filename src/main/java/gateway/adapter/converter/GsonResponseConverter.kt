package gateway.adapter.converter

import android.os.SystemClock
import app.network.converter.RetrofitConverter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import net.rentarex.LogConfig
import okhttp3.ResponseBody

/**
 * Reads a whole response body (a gateway's envelope with its data) as the adapter's type, and
 * tells the log config how long the parse took.
 */
class GsonResponseConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<out T>,
    private val logConfig: LogConfig?
) : RetrofitConverter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val start = SystemClock.elapsedRealtime()
        return value.use {
            adapter.read(gson.newJsonReader(it.charStream()))
        }.also {
            logConfig?.record(start, SystemClock.elapsedRealtime())
        }
    }
}
