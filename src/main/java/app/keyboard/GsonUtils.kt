/*
 * Holds one lazily built default Gson and reified helpers that decode and encode with the full
 * generic type, returning null or an empty string on any exception.
 */
package app.keyboard

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object GsonUtils {
    /**
     * PublishedApi lets the public inline helpers reach this internal property.
     */
    @PublishedApi
    internal val gson: Gson by lazy { createGson() }

    private fun createGson(): Gson {
        return GsonBuilder().create()
    }

    inline fun <reified T> fromJson(json: String): T? {
        return try {
            gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            null
        }
    }

    inline fun <reified T> toJson(t: T): String {
        return try {
            gson.toJson(t, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }
}
