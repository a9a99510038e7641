package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app's remote config: the changed entries, the hash of the whole set, the keys to delete and
 * whether the entries replace the set or update it.
 */
@JsonClass(generateAdapter = true)
public data class SyscoreV2Config(
  @Json(name = "configs")
  public var configs: Map<String, String>,
  @Json(name = "config_hash")
  public var configHash: String,
  @Json(name = "delete")
  public var delete: Array<String>,
  @Json(name = "batch_update")
  public var batchUpdate: Boolean,
)
