/*
 * Reified Gson extensions that keep full generic types such as List<Foo> through TypeToken,
 * returning null or an empty string on any exception.
 */
package app.keyboard

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.decodeFromJson(json: String): T? {
    return try {
        this.fromJson(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> Gson.encodeToJson(t: T): String {
    return try {
        this.toJson(t, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        ""
    }
}
