package app.cache.disk

import com.google.gson.Gson
import resource.cache.Serializer
import java.lang.reflect.Type

/**
 * Serializers for the typed disk caches: values are kept as their JSON in UTF-8.
 */
object SerializerRegistry : Serializer.Factory {

    private val gson = Gson()

    override fun <V : Any> create(type: Type): Serializer<V> = object : Serializer<V> {
        override fun serialize(value: V): ByteArray = gson.toJson(value, type).toByteArray(Charsets.UTF_8)

        override fun deserialize(data: ByteArray): V? = gson.fromJson<V>(String(data, Charsets.UTF_8), type)
    }
}
