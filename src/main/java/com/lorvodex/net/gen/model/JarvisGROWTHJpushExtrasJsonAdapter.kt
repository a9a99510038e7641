/*
 * Converts between JarvisGROWTHJpushExtras and a JSON object with eight optional, nullable keys.
 * fromJson reads whichever keys are present and skips unknown ones. It records which properties it
 * actually read in an int bit mask. It then calls, through reflection, the class's constructor
 * that takes that mask plus a marker argument, so absent properties can take their declared
 * defaults. That constructor is looked up once and cached in a volatile field. toJson writes all
 * eight keys in a fixed order, passing each value, null or not, to its sub-adapter.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class JarvisGROWTHJpushExtrasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisGROWTHJpushExtras>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track_key", "image", "link", "need_folded", "badge", "label", "prop_id", "cid")

    /**
     * One nullable String adapter serves all six string properties. "trackKey" is only the
     * property name passed along with the request.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "trackKey")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = 
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needFolded")

    /**
     * moshi.adapter throws at construction time if this Moshi instance has no adapter for
     * BigDecimal.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = 
        moshi.adapter(BigDecimal::class.java, emptySet(), "badge")

    /**
     * The field is volatile so a constructor found on one thread is seen by the others. Two
     * threads racing may both do the lookup, and the last write simply replaces an equivalent
     * Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JarvisGROWTHJpushExtras>? = null

    override fun fromJson(reader: JsonReader): JarvisGROWTHJpushExtras = reader.let {
        // Each property read clears its bit, so the defaults constructor fills in only the missing ones.
        var mask0 = -1
        var trackKey: String? = null
        var image: String? = null
        var link: String? = null
        var needFolded: Boolean? = null
        var badge: BigDecimal? = null
        var label: String? = null
        var propId: String? = null
        var cid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "track_key") trackKey: kotlin.String?
                    trackKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    // @Json(name = "image") image: kotlin.String?
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    // @Json(name = "link") link: kotlin.String?
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    // @Json(name = "need_folded") needFolded: kotlin.Boolean?
                    needFolded = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    // @Json(name = "badge") badge: java.math.BigDecimal?
                    badge = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    // @Json(name = "label") label: kotlin.String?
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    // @Json(name = "prop_id") propId: kotlin.String?
                    propId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    // @Json(name = "cid") cid: kotlin.String?
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys leave mask0 untouched, so they never affect which defaults
                    // apply.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list must match the defaults constructor exactly: the eight property types
        // in declaration order, then the Int mask, then the marker type. Boolean uses
        // javaObjectType because needFolded is a nullable, boxed Boolean.
        val localConstructor: Constructor<JarvisGROWTHJpushExtras> = this.constructorRef
            ?: JarvisGROWTHJpushExtras::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                BigDecimal::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The trailing null fills the marker parameter. Each set bit in mask0 tells the
        // constructor to replace the passed null with that property's default.
        localConstructor.newInstance(
            trackKey,
            image,
            link,
            needFolded,
            badge,
            label,
            propId,
            cid,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisGROWTHJpushExtras?): Unit = writer.let {
        // A null top-level value throws instead of writing JSON null; callers needing null output
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_key")
        nullableStringAdapter.toJson(writer, value.trackKey)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("need_folded")
        nullableBooleanAdapter.toJson(writer, value.needFolded)
        writer.name("badge")
        nullableBigDecimalAdapter.toJson(writer, value.badge)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("prop_id")
        nullableStringAdapter.toJson(writer, value.propId)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value.cid)
        writer.endObject()
    }

    /**
     * 45 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 23 for
     * "JarvisGROWTHJpushExtras" and 1 for ")".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("JarvisGROWTHJpushExtras").append(')')
        }
}
