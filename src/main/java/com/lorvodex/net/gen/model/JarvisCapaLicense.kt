package com.lorvodex.net.gen.model

import com.squareup.moshi.Json

/**
 * The beauty SDK's (SenseME) licence that the server hands out with the creation config: the
 * licence file's text. The key may be absent.
 */
public data class JarvisCapaLicense(
  @Json(name = "content")
  public var content: String? = null,
)
