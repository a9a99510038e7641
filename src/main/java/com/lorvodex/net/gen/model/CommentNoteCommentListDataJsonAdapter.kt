/*
 * Converts CommentNoteCommentListData to and from JSON objects with snake_case keys, delegating
 * each field to a nullable adapter obtained from Moshi when this adapter is built. Reading
 * collects values into locals and clears one bit of a mask for each known key seen, then builds
 * the object reflectively through the Kotlin default-argument constructor, which uses the mask to
 * choose defaults for keys that were absent. Writing emits the five keys in a fixed order. The
 * reflective constructor is looked up on first read and cached for later reads.
 */
package com.lorvodex.net.gen.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST","DEPRECATION","ArrayInDataClass","RedundantVisibilityModifier")
public class CommentNoteCommentListDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentNoteCommentListData>() {
  /**
   * selectName returns the index of the matched key in this list, so the order here must match the
   * when branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_count", "comment_count_l1",
      "comments", "user_id", "illegal_info")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "commentCount")

  private val nullableArrayOfCommentCommentInfoAdapter: JsonAdapter<Array<CommentCommentInfo>?> =
      moshi.adapter(Types.arrayOf(CommentCommentInfo::class.java), emptySet(), "comments")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullableCommentNoteCommentListDataIllegalInfoAdapter:
      JsonAdapter<CommentNoteCommentListDataIllegalInfo?> =
      moshi.adapter(CommentNoteCommentListDataIllegalInfo::class.java, emptySet(), "illegalInfo")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two first reads may both
   * look it up, and each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CommentNoteCommentListData>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CommentNoteCommentListData").append(')') }

  override fun fromJson(reader: JsonReader): CommentNoteCommentListData {
    var commentCount: Int? = null
    var commentCountL1: Int? = null
    var comments: Array<CommentCommentInfo>? = null
    var userId: String? = null
    var illegalInfo: CommentNoteCommentListDataIllegalInfo? = null
    // All bits start set, and key n clears bit n; for example, comment_count clears bit 0 through
    // the and with 0xfffffffe. A set bit makes the constructor use that parameter's default. A key
    // present with a JSON null still clears its bit, so null replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          commentCountL1 = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          comments = nullableArrayOfCommentCommentInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          illegalInfo = nullableCommentNoteCommentListDataIllegalInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The parameter list is the five field types followed by the int mask and the marker type,
    // matching the default-argument constructor.
    val localConstructor: Constructor<CommentNoteCommentListData> =
        this.constructorRef ?:
        CommentNoteCommentListData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, Array<CommentCommentInfo>::class.java,
        String::class.java, CommentNoteCommentListDataIllegalInfo::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        commentCount,
        commentCountL1,
        comments,
        userId,
        illegalInfo,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CommentNoteCommentListData?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    // Keys are written even when their value is null; the writer's serializeNulls setting decides
    // whether such pairs appear in the output.
    writer.name("comment_count")
    nullableIntAdapter.toJson(writer, value.commentCount)
    writer.name("comment_count_l1")
    nullableIntAdapter.toJson(writer, value.commentCountL1)
    writer.name("comments")
    nullableArrayOfCommentCommentInfoAdapter.toJson(writer, value.comments)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("illegal_info")
    nullableCommentNoteCommentListDataIllegalInfoAdapter.toJson(writer, value.illegalInfo)
    writer.endObject()
  }
}
