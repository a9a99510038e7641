/*
 * Converts between JarvisCapaStToolConfig and a JSON object with the keys "license" and
 * "model_test_resources", using Moshi. The constructor asks the given Moshi instance for one
 * adapter per property, and both directions then delegate to those adapters. fromJson reads the
 * keys in any order and skips unknown ones. It builds the config only after the object is closed,
 * and throws if either key is absent or explicitly null. toJson always writes the two keys in the
 * same fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JarvisCapaStToolConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JarvisCapaStToolConfig>() {
    /**
     * The position of each name is the index that selectName returns, so "license" maps to branch
     * 0 and "model_test_resources" to branch 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license", "model_test_resources")

    private val jarvisCapaLicenseAdapter: JsonAdapter<JarvisCapaLicense> = moshi.adapter(JarvisCapaLicense::class.java,
        emptySet(), "license")

    /**
     * Types.arrayOf builds the Java array type, so Moshi returns an adapter for the whole
     * Array<JarvisCapaModelTestResource> rather than for one element.
     */
    private val arrayOfJarvisCapaModelTestResourceAdapter:
            JsonAdapter<Array<JarvisCapaModelTestResource>> = moshi.adapter(Types.arrayOf(JarvisCapaModelTestResource::class.java),
        emptySet(), "modelTestResources")

    override fun fromJson(reader: JsonReader): JarvisCapaStToolConfig {
        var license: JarvisCapaLicense? = null
        var modelTestResources: Array<JarvisCapaModelTestResource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // @Json(name = "license") license: JarvisCapaLicense
                    val licenseValue = jarvisCapaLicenseAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, so a null local after the loop can
                    // only mean the key never appeared.
                    license = licenseValue ?: throw Util.unexpectedNull("license", "license",
                        reader)
                }
                1 -> {
                    // @Json(name = "model_test_resources") modelTestResources:
                    // Array<JarvisCapaModelTestResource>
                    val modelTestResourcesValue =
                        arrayOfJarvisCapaModelTestResourceAdapter.fromJson(reader)
                    modelTestResources = modelTestResourcesValue ?:
                            throw Util.unexpectedNull("modelTestResources", "model_test_resources",
                                reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unmatched key and skipValue drops
                    // its value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one. Missing keys are
        // reported only here, after endObject.
        return JarvisCapaStToolConfig(
            license = license ?: throw Util.missingProperty("license", "license", reader),
            modelTestResources = modelTestResources ?: throw
            Util.missingProperty("modelTestResources", "model_test_resources", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: JarvisCapaStToolConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        jarvisCapaLicenseAdapter.toJson(writer, value.license)
        writer.name("model_test_resources")
        arrayOfJarvisCapaModelTestResourceAdapter.toJson(writer, value.modelTestResources)
        writer.endObject()
    }

    /**
     * The capacity of 44 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 22
     * for "JarvisCapaStToolConfig" and 1 for ")".
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("JarvisCapaStToolConfig").append(')')
        }
}
