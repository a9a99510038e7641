package resource.cache

import java.lang.reflect.Type

/**
 * Represents a serializer that can be used to serialize and deserialize data of type `V`.
 *
 * @param V The type of the data being serialized and deserialized.
 */
interface Serializer<V : Any> {

    /**
     * Serializes the given value into a byte array.
     *
     * @param value The value to be serialized.
     * @return The serialized value as a byte array.
     */
    fun serialize(value: V): ByteArray

    /**
     * Deserializes the given byte array into a value of type `V`.
     *
     * @param data The byte array to be deserialized.
     * @return The deserialized value, or null if the deserialization fails.
     */
    fun deserialize(data: ByteArray): V?


    /**
     * An interface for creating serializers of type `Serializer<V>` based on a given type.
     */
    interface Factory {
        /**
         * Creates a serializer based on the given type.
         *
         * @param type The type used as the basis for creating the serializer.
         *
         * @return A serializer of type [Serializer]`<V>`.
         */
        fun <V : Any> create(type: Type): Serializer<V>
    }
}
