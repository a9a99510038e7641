/*
 * Parses JSON strings with a Gson instance the caller supplies. It targets either a reflection
 * Type, for generic targets, or a Kotlin class. A JsonParseException becomes a null result instead
 * of an exception.
 */
package configcenter.json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import kotlin.reflect.KClass

object GsonHelper {
    /**
     * Other exception types thrown by Gson are not caught and reach the caller.
     */
    private fun <T : Any> fromJson(gson: Gson, string: String, type: Type): T? {
        var result: T? = null
        try {
            result = gson.fromJson<T>(string, type)
        } catch (e: JsonParseException) {
        }
        return result
    }

    private fun <T : Any> fromClass(gson: Gson, string: String, clazz: KClass<T>): T? {
        var result: T? = null
        try {
            result = gson.fromJson(string, clazz.java)
        } catch (e: JsonParseException) {
        }
        return result
    }

    /**
     * Use this for generic targets such as lists, whose element type a KClass cannot carry.
     */
    internal fun <T : Any> parseType(string: String, type: Type, gson: Gson): T? {
        return fromJson<T>(gson, string, type)
    }

    internal fun <T : Any> parseClass(string: String, clazz: KClass<T>, gson: Gson): T? {
        return fromClass<T>(gson, string, clazz)
    }
}
