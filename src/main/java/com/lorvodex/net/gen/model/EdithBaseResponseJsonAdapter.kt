/*
 * Moshi adapter that converts between EdithBaseResponse objects and JSON objects with the keys
 * code, success, msg and data. Data is read and written with an adapter for the first entry of the
 * type array, so one adapter serves one concrete T. Reading gathers the fields into locals and
 * tracks a bit mask for defaulted parameters. It then builds the object by reflection through the
 * constructor that takes default arguments, which is looked up once and cached.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import kotlin.jvm.internal.DefaultConstructorMarker

class EdithBaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<EdithBaseResponse<T>>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableStringAdapter: JsonAdapter<String>

    private val tNullableAnyAdapter: JsonAdapter<T>

    @Volatile
    private var constructorRef: Constructor<EdithBaseResponse<T>>? = null

    init {
        // The order of these names sets the indices that selectName returns in fromJson.
        options = JsonReader.Options.of("code", "success", "msg", "data")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet<Annotation>(), "code")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "success")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "msg")
        // types[0] stands for T; an empty array fails here at construction.
        this.tNullableAnyAdapter = moshi.adapter(
            types[0], emptySet<Annotation>(),
            "data"
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): EdithBaseResponse<T> {
        // With every bit set, each defaultable parameter takes its default; bit 2 stands for msg.
        var mask = -1

        var code: Int? = null
        var success: Boolean? = null
        var msg: String? = null
        var data: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1, and both the name and its value are skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> code = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                1 -> success = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)

                // An explicit JSON null still clears the bit, so msg becomes null rather than its
                // default: -1 and 0xFFFFFFFB gives -5.
                2 -> {
                    msg = this.nullableStringAdapter.fromJson(reader)
                    // msg was present, so the constructor must not apply its default
                    mask = (mask and 0xFFFFFFFB.toInt())
                }

                // A JSON null for data is rejected here, even when T itself allows null.
                3 -> data = this.tNullableAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
            }
        }
        reader.endObject()

        // The cached reference is volatile, so threads that race may each do the lookup, but they
        // store the same constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = EdithBaseResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ) as Constructor<EdithBaseResponse<T>>
            constructorRef = localConstructor
        }

        val args = arrayOfNulls<Any>(6)
        // An absent key is reported as a missing property, which is distinct from the
        // explicit-null error raised while reading.
        args[0] = code ?: throw Util.missingProperty("code", "code", reader)
        args[1] = success ?: throw Util.missingProperty("success", "success", reader)
        args[2] = msg
        args[3] = data ?: throw Util.missingProperty("data", "data", reader)
        // The mask and a null marker fill the last two slots of the default-argument constructor.
        args[4] = mask
        args[5] = null

        return localConstructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: EdithBaseResponse<T>?) {
        // Writing a null value fails unless the adapter is wrapped with nullSafe.
        val nonNullValue = value
            ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        this.intAdapter.toJson(writer, nonNullValue.code)
        writer.name("success")
        this.booleanAdapter.toJson(writer, nonNullValue.success)
        writer.name("msg")
        this.nullableStringAdapter.toJson(writer, nonNullValue.msg)
        writer.name("data")
        this.tNullableAnyAdapter.toJson(writer, nonNullValue.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 only sets the builder's starting capacity; the result is
        // GeneratedJsonAdapter(EdithBaseResponse).
        return 39.let {
            "GeneratedJsonAdapter(".let { it1 ->
                StringBuilder(it).append(it1).append("EdithBaseResponse").append(')').toString()
            }
        }
    }
}
