/*
 * Turns a JSON object describing a user's live session into a UserProfileUserLiveInfo and back. It
 * reads eight snake_case keys, and each value is decoded by an adapter taken from the Moshi
 * instance. Every key found clears one bit in an int mask, and that mask goes to the class's
 * default-argument constructor, so absent keys fall back to their declared defaults. That
 * constructor is found by reflection on the first decode and cached in a volatile field. toJson
 * writes all eight keys in the same order as the options list.
 */
package com.lorvodex.net.gen.model

import java.lang.reflect.Constructor
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserProfileUserLiveInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserProfileUserLiveInfo>() {

  override fun toString(): String = "GeneratedJsonAdapter(UserProfileUserLiveInfo)"

  /**
   * selectName returns the index in this list, 0 for room_id up to 7 for has_draw. The when
   * branches in fromJson and the mask bits depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id",
      "user_id", "live_status", "live_link", "start_time", "has_red_packet", "has_goods",
      "has_draw")

  /**
   * Every field adapter is obtained from moshi once, when this adapter is built, and reused for
   * every read and write. This one serves room_id, user_id and live_link.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "liveStatus")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "startTime")

  /**
   * This one serves has_red_packet, has_goods and has_draw.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasRedPacket")

  /**
   * Set on the first decode and reused afterwards. Concurrent first calls each store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserProfileUserLiveInfo>? = null

  override fun fromJson(reader: JsonReader): UserProfileUserLiveInfo {
    var roomId: String? = null
    var userId: String? = null
    var liveStatus: Int? = null
    var liveLink: String? = null
    var startTime: BigDecimal? = null
    var hasRedPacket: Boolean? = null
    var hasGoods: Boolean? = null
    var hasDraw: Boolean? = null
    // Bit n stands for the option at index n. Example: a body with only room_id and start_time
    // gives -1 and 0xfffffffe and 0xffffffef = 0xffffffee, leaving bits 1 to 3 and 5 to 7 set, so
    // those six parameters take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          liveStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          liveLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          startTime = nullableBigDecimalAdapter.fromJson(reader)
          // 0xffffffef clears bit 4, the start_time bit.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hasRedPacket = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hasGoods = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hasDraw = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unmatched keys are dropped together with their whole value, including nested objects
          // or arrays, so extra server fields do not break decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<UserProfileUserLiveInfo>? = constructorRef
    return if (localConstructor == null) {
      // The parameter types must be the eight field types in declaration order, followed by the
      // int mask and the marker class. Eight fields fit in a single int mask.
      val constructor = UserProfileUserLiveInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java, BigDecimal::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(roomId, userId, liveStatus, liveLink, startTime, hasRedPacket,
          hasGoods, hasDraw, mask0, null)
    } else {
      localConstructor.newInstance(roomId, userId, liveStatus, liveLink, startTime, hasRedPacket,
          hasGoods, hasDraw, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserProfileUserLiveInfo?) {

    // Writing needs a non-null value. All eight names are emitted, and null field values go
    // through their nullable adapters.
    if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value.roomId)

    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)

    writer.name("live_status")
    nullableIntAdapter.toJson(writer, value.liveStatus)

    writer.name("live_link")
    nullableStringAdapter.toJson(writer, value.liveLink)

    writer.name("start_time")
    nullableBigDecimalAdapter.toJson(writer, value.startTime)

    writer.name("has_red_packet")
    nullableBooleanAdapter.toJson(writer, value.hasRedPacket)

    writer.name("has_goods")
    nullableBooleanAdapter.toJson(writer, value.hasGoods)

    writer.name("has_draw")
    nullableBooleanAdapter.toJson(writer, value.hasDraw)

    writer.endObject()
  }
}
