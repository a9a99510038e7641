/*
 * Converts JSON objects with result, success, msg and data keys to and from JarvisBaseResponse,
 * taking the type of data from the first entry of types. fromJson reads each known key through its
 * own adapter into locals, marks in a bit mask which defaulted parameter was seen, and builds the
 * instance through a reflected constructor cached in constructorRef; toJson writes the four keys
 * back in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

public class JarvisBaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<JarvisBaseResponse<T>>() {
    /**
     * selectName returns the index into this list, so the order must match the when branches in
     * fromJson: 0 result, 1 success, 2 msg, 3 data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "success", "msg",
            "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    /**
     * types must hold at least one element, or construction fails here.
     */
    private val tNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<JarvisBaseResponse<T>>? = null

    public override fun fromJson(reader: JsonReader): JarvisBaseResponse<T> {
        var result: Int? = null
        var success: Boolean? = null
        var msg: String? = null
        var data: T? = null
        // Every set bit tells the constructor to use that parameter's default; reading msg clears
        // bit 2 so its parsed value is used, turning -1 into -5.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                1 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                2 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                // A JSON null throws here, just as a missing key throws later, so data must be
                // present and non-null.
                3 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup runs on first use and is stored in constructorRef so later calls skip it; the
        // trailing Int and marker parameters pick Kotlin's synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                (JarvisBaseResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Any::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<JarvisBaseResponse<T>>).also {
            this.constructorRef = it
        }
        // Required fields missing from the JSON throw only here, after the whole object is
        // consumed; the final null fills the marker slot.
        return localConstructor.newInstance(
            result ?: throw Util.missingProperty("result", "result", reader),
            success ?: throw Util.missingProperty("success", "success", reader),
            msg,
            data ?: throw Util.missingProperty("data", "data", reader),
            mask0,
          null
        )
    }

    /**
     * A null value is rejected rather than written, hence the hint to wrap with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value: JarvisBaseResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        intAdapter.toJson(writer, value.result)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("JarvisBaseResponse").append(')')
        }
}
