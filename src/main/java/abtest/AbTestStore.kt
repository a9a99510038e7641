/*
 * Declares an A/B test value store contract: string and JSON maps, typed lookups by Kotlin class,
 * per-key counts, key checks, writes with an optional permanent flag, and clearing.
 */
package abtest

import com.google.gson.JsonObject
import kotlin.reflect.KClass

interface AbTestStore {
    fun getStrings(): HashMap<String, String>

    fun <T : Any> getValue(key: String, clazz: KClass<T>): T

    fun getCount(key: String): Int

    fun setValue(key: String, value: String, permanent: Boolean = false)

    fun getTag(): String

    fun getJsonObjects(): java.util.HashMap<String, JsonObject>

    fun clear()

    fun contains(key: String): Boolean

    fun <T : Any> getOrNull(key: String, clazz: KClass<T>): T
}
