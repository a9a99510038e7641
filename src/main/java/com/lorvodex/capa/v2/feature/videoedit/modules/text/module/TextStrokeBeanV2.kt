package com.lorvodex.capa.v2.feature.videoedit.modules.text.module

import com.google.gson.annotations.SerializedName

/**
 * 文字样式（V2）的描边：文字颜色、阴影、内阴影，以及由外到内的多层描边 strokeList。
 */
class TextStrokeBeanV2(
        @SerializedName("text_color")
        var textColor: String? = null,
        @SerializedName("shadow_x")
        var shadowX: Float = 0f,
        @SerializedName("shadow_y")
        var shadowY: Float = 0f,
        @SerializedName("shadow_color")
        var shadowColor: String = "",
        @SerializedName("shadow_radius")
        var shadowRadius: Float = 0f,
        @SerializedName("text_style")
        var textStyle: Int = 0,
        @SerializedName("shadow_inner_color")
        var shadowInnerColor: String = "",
        @SerializedName("shadow_inner_offset_x")
        var shadowInnerOffsetX: Float = 0f,
        @SerializedName("shadow_inner_offset_y")
        var shadowInnerOffsetY: Float = 0f,
        @SerializedName("stroke_list")
        var strokeList: List<StrokeItem> = emptyList()
) {

    /** 一层描边：宽度与颜色。 */
    class StrokeItem(
            @SerializedName("stroke_width")
            var strokeWidth: Float = 0f,
            @SerializedName("stroke_color")
            var strokeColor: String = ""
    )

    /** 各层描边也被复制，改动副本不影响原对象。 */
    fun clone(): TextStrokeBeanV2 =
            TextStrokeBeanV2(textColor, shadowX, shadowY, shadowColor, shadowRadius, textStyle, shadowInnerColor,
                    shadowInnerOffsetX, shadowInnerOffsetY, strokeList.map { StrokeItem(it.strokeWidth, it.strokeColor) })
}
