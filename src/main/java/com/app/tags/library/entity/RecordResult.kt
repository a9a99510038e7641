package com.app.tags.library.entity

import com.google.gson.annotations.SerializedName

/**
 * A record tag the server suggests adding (a count with its unit and emoji), with its tip.
 */
class RecordResult {
    var title: String? = null

    var tip: String? = null

    @SerializedName("other_tip")
    var otherTip: String? = null

    var unit: String? = null

    var emoji: String? = null
}
