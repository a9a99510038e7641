/*
 * Converts CommentNoteCommentListDataIllegalInfo to and from a JSON object with six keys. fromJson
 * accepts keys in any order, requires a non-null status, and records in a bit mask which optional
 * keys were present. It then builds the object through a reflected default-argument constructor,
 * which is cached after the first lookup. toJson writes all six keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [CommentNoteCommentListDataIllegalInfo].
 */
public class CommentNoteCommentListDataIllegalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CommentNoteCommentListDataIllegalInfo>() {
  /**
   * The position of each name is the index returned by selectName, so status is 0 and alert_msg is
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "desc", "link",
      "font_color", "bg_color", "alert_msg")

  /**
   * A JSON null read through this adapter yields null, which fromJson turns into an unexpectedNull
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Shared by desc, link, font_color and bg_color; the last argument only names the property in
   * error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "desc")

  private val nullableCommentNoteCommentListDataIllegalInfoAlertMsgAdapter:
      JsonAdapter<CommentNoteCommentListDataIllegalInfoAlertMsg?> =
      moshi.adapter(CommentNoteCommentListDataIllegalInfoAlertMsg::class.java, emptySet(),
      "alertMsg")

  /**
   * Volatile makes a cached constructor visible to other threads; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CommentNoteCommentListDataIllegalInfo>? = null

  override fun fromJson(reader: JsonReader): CommentNoteCommentListDataIllegalInfo {
    var status: String? = null
    var desc: String? = null
    var link: String? = null
    var fontColor: String? = null
    var bgColor: String? = null
    var alertMsg: CommentNoteCommentListDataIllegalInfoAlertMsg? = null
    // Starts with all bits set, and each optional key read clears its own bit. For example, if
    // only desc and link arrive, bits 1 and 2 are cleared and mask0 ends as -7 (0xFFFFFFF9).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // This catches a JSON null; a status key that never appears is caught after the loop.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        1 -> {
          desc = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit null replaces the
          // constructor default.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          fontColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          bgColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          alertMsg = nullableCommentNoteCommentListDataIllegalInfoAlertMsgAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    val constructor = constructorRef ?:
        CommentNoteCommentListDataIllegalInfo::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        CommentNoteCommentListDataIllegalInfoAlertMsg::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      constructorRef = it
    }
    // Bits still set in mask0 tell the default-argument constructor to use the default for those
    // parameters; the trailing null fills its marker parameter.
    return constructor.newInstance(status ?: throw Util.missingProperty("status", "status",
        reader), desc, link, fontColor, bgColor, alertMsg, mask0, null)
  }

  override fun toJson(writer: JsonWriter,
      value_: CommentNoteCommentListDataIllegalInfo?) {
    // Nullable values need an adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even those whose value is null.
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("font_color")
    nullableStringAdapter.toJson(writer, value_.fontColor)
    writer.name("bg_color")
    nullableStringAdapter.toJson(writer, value_.bgColor)
    writer.name("alert_msg")
    nullableCommentNoteCommentListDataIllegalInfoAlertMsgAdapter.toJson(writer, value_.alertMsg)
    writer.endObject()
  }

  /**
   * The 59 only presizes the builder.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CommentNoteCommentListDataIllegalInfo")
      append(')') }
}
