package com.lorvodex.top.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A reason of the dislike panel the user picked: its [name] and the [title] the panel showed.
 */
@Parcelize
data class DislikeBean(val name: String = "", val title: String = "") : Parcelable

/**
 * A report reason the server offers for a kind of target: its [type] (the reason's key), [name],
 * whether it leads to a form ([hasNext]) and the form's fields ([contents]).
 */
@Parcelize
data class ReportItem(
    val type: String = "",
    val name: String = "",
    @SerializedName("has_next")
    val hasNext: Boolean = false,
    val contents: ArrayList<ReportContent> = ArrayList()
) : Parcelable

/**
 * One field of a report form: its [type] ("text" a caption, "input" one line, "editor" a text
 * area, "image" up to three images), [title], [hint], whether it must be filled ([isRequired]),
 * and what the user gave ([content]: the text, or the uploaded images' addresses).
 */
@Parcelize
data class ReportContent(
    val type: String = "",
    val key: String = "",
    val title: String = "",
    val hint: String = "",
    @SerializedName("is_required")
    val isRequired: Boolean = false,
    var content: ArrayList<String> = ArrayList()
) : Parcelable

/**
 * What a report is about: the target [oid] of [targetType] ("note", "user", "comment"), the reason
 * ([reportType], [reasonName]), the target's note and user when known, the form's fields and the
 * [title] the reason was picked under.
 */
@Parcelize
data class ReportBean(
    val oid: String,
    val reportType: String,
    val reasonName: String,
    val noteId: String,
    val userId: String,
    val contents: ArrayList<ReportContent>,
    val title: String,
    val targetType: String
) : Parcelable
