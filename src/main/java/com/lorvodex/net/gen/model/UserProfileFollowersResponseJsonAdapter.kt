/*
 * Converts UserProfileFollowersResponse to and from a JSON object with the keys cursor, has_more
 * and users, each read and written through a nullable Moshi adapter. fromJson records in a bit
 * mask which keys it found. It then builds the result through a reflected constructor that takes
 * that mask, so properties whose keys are absent get the class's own defaults instead of null.
 * toJson writes the three keys in a fixed order.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileFollowersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserProfileFollowersResponse>() {
  /**
   * The positions 0 to 2 in this list are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "has_more", "users")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cursor")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMore")

  private val nullableArrayOfUserProfileFollowUserInfoAdapter:
      JsonAdapter<Array<UserProfileFollowUserInfo>?> =
      moshi.adapter(Types.arrayOf(UserProfileFollowUserInfo::class.java), emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<UserProfileFollowersResponse>? = null

  override fun fromJson(reader: JsonReader): UserProfileFollowersResponse {
    var cursor: String? = null
    var hasMore: Boolean? = null
    var users: Array<UserProfileFollowUserInfo>? = null
    // The mask starts with all bits set, and bit n is cleared when key n is read, even when its
    // value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cursor = nullableStringAdapter.fromJson(reader)
          // This clears bit 0. For example, with only cursor in the JSON the mask ends as -2 with
          // bits 1 and 2 still set, so hasMore and users take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasMore = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          users = nullableArrayOfUserProfileFollowUserInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together drop an unknown key and all of its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The field is read once into a local so that the null check and the call see the same value.
    val localConstructorRef = this.constructorRef
    val result = if (localConstructorRef == null) {
      // This is the constructor Kotlin generates for default arguments, which takes the three
      // properties, the int mask and then the marker type that sets it apart; the trailing null in
      // newInstance fills that marker.
      @Suppress("DEPRECATION")
      val constructorRef = UserProfileFollowersResponse::class.java.getDeclaredConstructor(
          String::class.java, Boolean::class.javaObjectType, Array<UserProfileFollowUserInfo>::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef
    }
    else {
      localConstructorRef
    }.newInstance(cursor, hasMore, users, mask0, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: UserProfileFollowersResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No mask is used here, so the current values of all three properties are written whether they
    // came from JSON or from defaults.
    writer.beginObject()
    writer.name("cursor")
    nullableStringAdapter.toJson(writer, value.cursor)
    writer.name("has_more")
    nullableBooleanAdapter.toJson(writer, value.hasMore)
    writer.name("users")
    nullableArrayOfUserProfileFollowUserInfoAdapter.toJson(writer, value.users)
    writer.endObject()
  }

  /**
   * The capacity 50 matches the length of GeneratedJsonAdapter(UserProfileFollowersResponse),
   * which is 21 plus 28 plus 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UserProfileFollowersResponse").append(')') }
}
