package com.lorvodex.net.gen.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The extras of a screen notice: its tracking key, image, link, badge, label and ids. Every key
 * may be absent.
 */
@JsonClass(generateAdapter = true)
public data class JarvisGROWTHJpushExtras(
  @Json(name = "track_key")
  public var trackKey: String? = null,
  @Json(name = "image")
  public var image: String? = null,
  @Json(name = "link")
  public var link: String? = null,
  @Json(name = "need_folded")
  public var needFolded: Boolean? = null,
  @Json(name = "badge")
  public var badge: BigDecimal? = null,
  @Json(name = "label")
  public var label: String? = null,
  @Json(name = "prop_id")
  public var propId: String? = null,
  @Json(name = "cid")
  public var cid: String? = null,
)
