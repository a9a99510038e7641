/*
 * Generic response envelope pairing a numeric code, a success flag and an optional message with a
 * typed data payload.
 */
package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EdithBaseResponse<T>(
  @Json(name="code")
  public var code: Int,
  @Json(name="success")
  public var success: Boolean,
  @Json(name="msg")
  public var msg: String? = null,
  @Json(name="data")
  public val `data`: T
)
