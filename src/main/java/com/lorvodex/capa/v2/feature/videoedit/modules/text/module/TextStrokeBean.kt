/*
 * Holds a text stroke style that Gson reads from JSON: background, border, outer and inner shadow
 * colours and offsets, and a font style flag. The stroke and shadow-offset aliases read and write
 * the serialized border and shadow fields, and clone copies every field into a new instance.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.text.module

import com.google.gson.annotations.SerializedName

/**
 * 文字描边样式：底色、描边（border）、阴影与内阴影。
 * strokeColor/strokeWidth 与 borderColor/borderWidth 是同一描边，shadowX/shadowY 与 shadowOffsetX/shadowOffsetY 是同一阴影偏移。
 */
class TextStrokeBean(
        @SerializedName("stroke_bg_color")
        var strokeBgColor: String = "",
        @SerializedName("shadow_color")
        var shadowColor: String = "",
        @SerializedName("shadow_offset_x")
        var shadowOffsetX: Float = 0f,
        @SerializedName("shadow_offset_y")
        var shadowOffsetY: Float = 0f,
        @SerializedName("border_color")
        var borderColor: String = "",
        @SerializedName("border_width")
        var borderWidth: Float = 0f,
        @SerializedName("text_color")
        var textColor: String? = null,
        var selector: String = ""
) {
    /**
     * Declared in the body, not the constructor, so clone has to copy these after building the
     * copy.
     */
    @SerializedName("shadow_radius")
    var shadowRadius: Float = 0f

    @SerializedName("shadow_inner_color")
    var shadowInnerColor: String = ""

    @SerializedName("shadow_inner_offset_x")
    var shadowInnerOffsetX: Float = 0f

    @SerializedName("shadow_inner_offset_y")
    var shadowInnerOffsetY: Float = 0f

    /** 字体样式（粗体、斜体等），0 为常规。 */
    @SerializedName("text_style")
    var textStyle: Int = 0

    /**
     * Has no backing field: setting strokeColor changes borderColor, which is the value Gson
     * writes.
     */
    var strokeColor: String
        get() = borderColor
        set(value) {
            borderColor = value
        }

    var strokeWidth: Float
        get() = borderWidth
        set(value) {
            borderWidth = value
        }

    /**
     * Like the stroke aliases, shadowX and shadowY only forward to shadowOffsetX and
     * shadowOffsetY.
     */
    var shadowX: Float
        get() = shadowOffsetX
        set(value) {
            shadowOffsetX = value
        }

    var shadowY: Float
        get() = shadowOffsetY
        set(value) {
            shadowOffsetY = value
        }

    /**
     * The fields are strings and primitives, so the copy shares no mutable state with this one; a
     * new body field must also be set here or the copy keeps its default.
     */
    fun clone(): TextStrokeBean =
            TextStrokeBean(strokeBgColor, shadowColor, shadowOffsetX, shadowOffsetY, borderColor, borderWidth, textColor, selector).also {
                it.shadowRadius = shadowRadius
                it.shadowInnerColor = shadowInnerColor
                it.shadowInnerOffsetX = shadowInnerOffsetX
                it.shadowInnerOffsetY = shadowInnerOffsetY
                it.textStyle = textStyle
            }
}
