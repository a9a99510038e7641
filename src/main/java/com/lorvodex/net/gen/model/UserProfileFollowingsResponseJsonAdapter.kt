/*
 * Turns a JSON object with the keys cursor, has_more, topic_board_entry and users into a
 * UserProfileFollowingsResponse, and writes one back out. While reading, fromJson records which
 * keys it saw in an int bitmask. It then passes that mask to the class's Kotlin default-argument
 * constructor, found by reflection, so that keys missing from the JSON get their declared
 * defaults. The constructor is looked up on the first read and kept in a volatile field for later
 * calls. toJson writes the four keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserProfileFollowingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserProfileFollowingsResponse>() {

  override fun toString(): String = "GeneratedJsonAdapter(UserProfileFollowingsResponse)"

  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for cursor
   * up to 3 for users, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor",
      "has_more", "topic_board_entry", "users")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  /**
   * Both has_more and topic_board_entry use this adapter, since both are nullable Booleans.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val nullableArrayOfUserProfileFollowUserInfoAdapter:
      JsonAdapter<Array<UserProfileFollowUserInfo>?> =
      moshi.adapter(Types.arrayOf(UserProfileFollowUserInfo::class.java), emptySet(), "users")

  /**
   * Filled on the first decode. If two threads race, each looks up the same constructor and stores
   * it, so either result works.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileFollowingsResponse>? = null

  override fun fromJson(reader: JsonReader): UserProfileFollowingsResponse {
    var cursor: String? = null
    var hasMore: Boolean? = null
    var topicBoardEntry: Boolean? = null
    var users: Array<UserProfileFollowUserInfo>? = null
    // Starts with every bit set, and each key found clears its own bit. Bits still set tell the
    // constructor which parameters to default. Example: a body with only has_more and users gives
    // -1 and 0xfffffffd and 0xfffffff7 = 0xfffffff5, so cursor and topicBoardEntry take their
    // defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null still clears its bit, so an explicit null is passed
          // instead of the default.
          cursor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          topicBoardEntry = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          users = nullableArrayOfUserProfileFollowUserInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UserProfileFollowingsResponse>? = constructorRef
    return if (localConstructor == null) {
      // The parameters are the four fields in declaration order, then the int mask, then the
      // marker type; the trailing null passed to newInstance fills the marker slot.
      val constructor = UserProfileFollowingsResponse::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Array<UserProfileFollowUserInfo>::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(cursor, hasMore, topicBoardEntry, users, mask0, null)
    } else {
      localConstructor.newInstance(cursor, hasMore, topicBoardEntry, users, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfileFollowingsResponse?) {

    // Each key name is always written, and each field value, null or not, goes through its
    // nullable adapter.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value.cursor)

    writer.name("has_more")
    nullableBooleanAdapter.toJson(writer, value.hasMore)

    writer.name("topic_board_entry")
    nullableBooleanAdapter.toJson(writer, value.topicBoardEntry)

    writer.name("users")
    nullableArrayOfUserProfileFollowUserInfoAdapter.toJson(writer, value.users)

    writer.endObject()
  }
}
