/*
 * Provides stateless bridge helpers in three groups: turning Kotlin maps into Gson JsonObjects,
 * creating OkHttp URL builders, and reading device facts such as locale, emulator traits and
 * tablet class. The two map converters walk a map one entry at a time, pick a Gson add or
 * addProperty call from the runtime type of the value, and recurse into nested maps. The escaping
 * converter sends every String through escapeJsonString first. The device helpers read the
 * Application's current resources configuration each time they are called and cache nothing.
 */
package app.photo

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import java.util.Locale

object BridgeUtils {

    /**
     * 以http开头时解析url，否则解析"https"
     */
    @JvmStatic
    fun toUrlBuilder(url: String): HttpUrl.Builder? {
        // HttpUrl.parse returns null for input it cannot parse, and the safe call passes that on
        // as a null builder, so callers must check the result.
        val httpUrl = HttpUrl.parse(if (url.startsWith("http")) url else "https")
        return httpUrl?.newBuilder()
    }

    /**
     * 字符串转义
     */
    @JvmStatic
    fun escapeJsonString(targetStr: String): String {
        // Blank input, such as "  ", is returned unchanged.
        if (targetStr.isBlank()) return targetStr
        var temp = targetStr
        // Backslashes are doubled before quotes are escaped. If the order were reversed, the
        // backslash added in front of each quote would be doubled too. For example, a"b\c becomes
        // a"b\\c and then a\"b\\c.
        if (temp.contains("\\")) {
            temp = temp.replace("\\", "\\\\")
        }
        return if (temp.contains("\"")) {
            temp.replace("\"", "\\\"")
        } else {
            temp
        }
    }

    /**
     * 普通字符串转为JsonObject，char属于字符特殊处理，其它类型则使用toString（）转化
     * @param map Map<String, Object>
     * @return JsonObject
     */
    @JvmStatic
    fun mapToEscapedJsonObject(map: Map<String, Any?>): JsonObject {
        // map is used here only to visit entries, and its returned list is discarded. Each entry
        // adds one member under its key.
        val jsonObject = JsonObject()
        map.map { (key, value) ->
            when (value) {
                // A null value is stored as an explicit JSON null, so the key is kept rather than
                // dropped. A nested map recurses through this same method, so strings are escaped
                // at every depth. Chars, JsonElements and numbers keep their JSON type, and any
                // other object is stored as its toString text.
                null -> jsonObject.add(key, JsonNull.INSTANCE)
                is Map<*, *> -> jsonObject.add(key, mapToEscapedJsonObject(value as Map<String, Any?>))
                is String -> jsonObject.addProperty(key, escapeJsonString(value))
                is Int -> jsonObject.addProperty(key, value)
                is Int -> jsonObject.addProperty(key, value)
                is Short -> jsonObject.addProperty(key, value)
                is Long -> jsonObject.addProperty(key, value)
                is Byte -> jsonObject.addProperty(key, value)
                is Float -> jsonObject.addProperty(key, value)
                is Double -> jsonObject.addProperty(key, value)
                is Boolean -> jsonObject.addProperty(key, value)
                is Char -> jsonObject.addProperty(key, value)
                is JsonElement -> jsonObject.add(key, value)
                else -> jsonObject.addProperty(key, value.toString())
            }
        }
        return jsonObject
    }

    /**
     * 普通字符串转为JsonObject
     * @param map Map<String, Object>
     * @return JsonObject
     */
    @JvmStatic
    fun mapToJsonObject(map: Map<String, Any?>): JsonObject {
        // This works the same way as mapToEscapedJsonObject, but strings are stored exactly as
        // given, and nested maps recurse into this unescaped version.
        val jsonObject = JsonObject()
        map.map { (key, value) ->
            when (value) {
                null -> jsonObject.add(key, JsonNull.INSTANCE)
                is Map<*, *> -> jsonObject.add(key, mapToJsonObject(value as Map<String, Any?>))
                is String -> jsonObject.addProperty(key, value)
                is Int -> jsonObject.addProperty(key, value)
                is Int -> jsonObject.addProperty(key, value)
                is Short -> jsonObject.addProperty(key, value)
                is Long -> jsonObject.addProperty(key, value)
                is Byte -> jsonObject.addProperty(key, value)
                is Float -> jsonObject.addProperty(key, value)
                is Double -> jsonObject.addProperty(key, value)
                is Boolean -> jsonObject.addProperty(key, value)
                is Char -> jsonObject.addProperty(key, value)
                is JsonElement -> jsonObject.add(key, value)
                else -> jsonObject.addProperty(key, value.toString())
            }
        }
        return jsonObject
    }

    fun getCountryCode(application: Application): String {
        // This returns the country of the configuration locale, for example "US" for en_US.
        return application.resources.configuration.locale.country
    }

    fun getLanguageTag(application: Application): String {
        val locale: Locale = application.resources.configuration.locale
        // Locale.toLanguageTag exists from API 21 onward. Older versions build the tag by hand as
        // language, a hyphen and then country, for example "en-US".
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            locale.toLanguageTag()
        } else {
            StringBuilder().run {
                append(locale.language)
                if (locale.country != null) {
                    append("-").append(locale.country)
                }
                toString()
            }
        }
    }

    /**
     * 判断当前是否模拟器
     */
    fun isEmulator(): Boolean =
            (Build.FINGERPRINT.startsWith("generic")
                    || Build.FINGERPRINT.startsWith("unknown")
                    || Build.MODEL.contains("google_sdk")
                    || Build.MODEL.contains("Emulator")
                    || Build.MODEL.contains("Android SDK built for x86")
                    || Build.MANUFACTURER.contains("Genymotion")
                    || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                    || "google_sdk" == Build.PRODUCT)

    /**
     * 判断该设备是否平板
     */
    fun isTablet(application: Application): Boolean {
        // The mask keeps only the screen-size bits of screenLayout and drops its other flags.
        val screenSize = application.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Small, normal and undefined sizes return false at once, without looking at density.
        return if (screenSize != Configuration.SCREENLAYOUT_SIZE_LARGE && screenSize != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            false
        } else {
            // A large or xlarge screen counts as a tablet only at one of the listed densities. For
            // example, a large screen at 480 dpi (DENSITY_XXHIGH) returns false.
            val densityDpi: Int = application.resources.displayMetrics.densityDpi
            densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || densityDpi == DisplayMetrics.DENSITY_HIGH
                    || densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || densityDpi == DisplayMetrics.DENSITY_TV
                    || densityDpi == DisplayMetrics.DENSITY_XHIGH
        }
    }
}
