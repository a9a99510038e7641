/*
 * Reads Android system properties by running the getprop command. Each instance loads a full
 * getprop dump once at construction and answers lookups from it. When a value is absent or empty,
 * it falls back to a separate getprop call for that key. Command failures are logged, not thrown.
 */
package norviren.rom

import android.text.TextUtils
import app.log2.AppLog
import app.log2.LogChannel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Properties

class PropertyReader {
    companion object SysPropLoader {
        fun loadProperties(): Properties {
            val properties = Properties()
            try {
                val process = Runtime.getRuntime().exec("getprop")
                // getprop prints lines like [key]: [value], and Properties treats the colon as a
                // separator, so stored keys and values keep their brackets.
                properties.load(process.inputStream)
            } catch (e: IOException) {
                AppLog.errorBizThrowable(LogChannel.COMMON_LOG, "Exception while getProperty", e)
            }
            return properties
        }

        fun readSystemProperty(propName: String): String? {
            var input: BufferedReader? = null
            try {
                val p = Runtime.getRuntime().exec("getprop $propName")
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                val line = input.readLine()
                input.close()
                return line
            } catch (e: IOException) {
                AppLog.errorBizThrowable(
                    LogChannel.COMMON_LOG,
                    "Unable to read sysprop $propName",
                    e
                )
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                    AppLog.errorBizThrowable(LogChannel.COMMON_LOG, "Exception while closing InputStream", e)
                }
            }
            return null
        }
    }

    private val properties: Properties = loadProperties()

    fun getProperty(key: String, def: String? = null): String? {
        val property = properties.getProperty("[" + key + "]", def)
        return if (TextUtils.isEmpty(property)) {
            // A missing key, or one with an empty value, is read again through its own getprop
            // call.
            readSystemProperty(key)
        } else {
            // Strips the brackets kept from the dump, so a stored value of [11.0.0] becomes
            // 11.0.0.
            property.replace("[", "").replace("]", "")
        }
    }
}
