/*
 * Reads and writes JarvisCapaCapaBusinessConfig as a JSON object whose snake_case keys
 * is_birthday, alert and resource_version map to the properties isBirthday, alert and
 * resourceVersion. Every key is optional: fromJson records in a bit mask which keys appeared and
 * passes it to a reflected defaults constructor cached in constructorRef, so absent keys fall back
 * to the class's defaults. toJson writes the three keys back in fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JarvisCapaCapaBusinessConfigJsonAdapter(moshi: Moshi) :
        JsonAdapter<JarvisCapaCapaBusinessConfig>() {
    /**
     * Positions 0 to 2 are the selectName results matched in fromJson, so reordering these names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_birthday", "alert",
            "resource_version")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isBirthday")

    /**
     * alert is read as a Java array of JarvisCapaAlertConfig built through Types.arrayOf, not as a
     * List.
     */
    private val nullableArrayOfJarvisCapaAlertConfigAdapter: JsonAdapter<Array<JarvisCapaAlertConfig>?> =
            moshi.adapter(Types.arrayOf(JarvisCapaAlertConfig::class.java),
            emptySet(), "alert")

    private val nullableJarvisCapaCommonResourceVersionConfigAdapter:
            JsonAdapter<JarvisCapaCommonResourceVersionConfig?> =
            moshi.adapter(JarvisCapaCommonResourceVersionConfig::class.java, emptySet(),
            "resourceVersion")

    @Volatile
    private var constructorRef: Constructor<JarvisCapaCapaBusinessConfig>? = null

    public override fun fromJson(reader: JsonReader): JarvisCapaCapaBusinessConfig {
        var isBirthday: Boolean? = null
        var alert: Array<JarvisCapaAlertConfig>? = null
        var resourceVersion: JarvisCapaCommonResourceVersionConfig? = null
        // Bit 0 is isBirthday, bit 1 alert, bit 2 resourceVersion, and a set bit means use the
        // default; for JSON holding only "alert", -1 and 0xFFFFFFFD gives -3, so the other two
        // keep their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property receives null
                    // rather than its default.
                    isBirthday = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    alert = nullableArrayOfJarvisCapaAlertConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    resourceVersion =
                            nullableJarvisCapaCommonResourceVersionConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the class exactly: the object Boolean type for the
        // nullable flag, then the Int mask and the marker that pick the synthetic defaults
        // constructor, looked up once and reused through constructorRef.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                JarvisCapaCapaBusinessConfig::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Array<JarvisCapaAlertConfig>::class.java,
                JarvisCapaCommonResourceVersionConfig::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            isBirthday,
            alert,
            resourceVersion,
            mask0,
          null
        )
    }

    /**
     * A null value is rejected; otherwise every property is passed to its adapter whatever its
     * value.
     */
    public override fun toJson(writer: JsonWriter, value: JarvisCapaCapaBusinessConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_birthday")
        nullableBooleanAdapter.toJson(writer, value.isBirthday)
        writer.name("alert")
        nullableArrayOfJarvisCapaAlertConfigAdapter.toJson(writer, value.alert)
        writer.name("resource_version")
        nullableJarvisCapaCommonResourceVersionConfigAdapter.toJson(writer, value.resourceVersion)
        writer.endObject()
    }

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("JarvisCapaCapaBusinessConfig").append(')')
        }
}
