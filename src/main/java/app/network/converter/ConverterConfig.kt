package app.network.converter

import com.google.gson.Gson
import net.rentarex.LogConfig
import skynet.converter.ResponseChecker

/**
 * What the app's converters work with: the Gson instance, the checks every response passes, and
 * where parse times go (none when null).
 */
class ConverterConfig(
    private val gson: Gson,
    private val interceptors: List<ResponseChecker>,
    private val logConfig: LogConfig? = null
) {
    fun gson(): Gson = gson

    fun interceptors(): List<ResponseChecker> = interceptors

    fun logConfig(): LogConfig? = logConfig
}
