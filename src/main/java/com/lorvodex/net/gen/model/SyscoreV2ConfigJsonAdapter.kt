/*
 * Converts SyscoreV2Config to and from a JSON object with the keys configs, config_hash, delete
 * and batch_update, handing each value to the Moshi adapter for its type. fromJson fills one local
 * per key while scanning the object, then requires all four to have been seen before building the
 * result. toJson writes the four keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SyscoreV2ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SyscoreV2Config>() {
  /**
   * Order matters here because selectName returns a key's position in this list, and the when
   * branches in fromJson match those positions as 0 to 3. Adding or reordering keys means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("configs",
      "config_hash", "delete", "batch_update")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "configs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "configHash")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "delete")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "batchUpdate")

  override fun fromJson(reader: JsonReader): SyscoreV2Config {
    var configs: Map<String, String>? = null
    var configHash: String? = null
    var delete: Array<String>? = null
    var batchUpdate: Boolean? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key fails here at once, before the end-of-object
        // check, with the Kotlin property name and the JSON key both given to Util.
        0 -> configs = mapOfStringStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("configs", "configs", reader)
        1 -> configHash = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("configHash", "config_hash", reader)
        2 -> delete = arrayOfStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("delete", "delete", reader)
        3 -> batchUpdate = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("batchUpdate", "batch_update", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed because skipName consumes the key and skipValue consumes its
          // whole value, nested structures included, which keeps the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, and that becomes a missing-property error
    // here. For example, an empty object {} fails on configs, the first one checked.
    return SyscoreV2Config(
        configs = configs ?: throw Util.missingProperty("configs", "configs", reader),
        configHash = configHash ?: throw Util.missingProperty("configHash", "config_hash", reader),
        delete = delete ?: throw Util.missingProperty("delete", "delete", reader),
        batchUpdate = batchUpdate ?: throw Util.missingProperty("batchUpdate", "batch_update",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SyscoreV2Config?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configs")
    mapOfStringStringAdapter.toJson(writer, value.configs)
    writer.name("config_hash")
    stringAdapter.toJson(writer, value.configHash)
    writer.name("delete")
    arrayOfStringAdapter.toJson(writer, value.delete)
    writer.name("batch_update")
    booleanAdapter.toJson(writer, value.batchUpdate)
    writer.endObject()
  }

  /**
   * The capacity 37 is the exact length of the text built, since 21 characters for
   * GeneratedJsonAdapter( plus 15 for SyscoreV2Config plus 1 for the parenthesis makes 37.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SyscoreV2Config").append(')') }
}
