/*
 * Maps a V2 text style onto the older bean, copying the text colour, shadow, inner shadow and
 * style fields one to one.
 */
package capa.videoedit.text.addtext.stroke

import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean
import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBeanV2

/**
 * 将 TextStrokeBeanV2 转换为 TextStrokeBean，描边只取列表中的第一项
 */
fun TextStrokeBeanV2.convert(): TextStrokeBean = TextStrokeBean().also {
    it.textColor = textColor
    it.shadowX = shadowX
    it.shadowY = shadowY
    it.shadowColor = shadowColor
    it.shadowRadius = shadowRadius
    it.textStyle = textStyle
    it.shadowInnerColor = shadowInnerColor
    it.shadowInnerOffsetX = shadowInnerOffsetX
    it.shadowInnerOffsetY = shadowInnerOffsetY
    // With an empty strokeList, the stroke width and colour keep the defaults TextStrokeBean()
    // sets.
    strokeList.firstOrNull()?.let { item ->
        it.strokeWidth = item.strokeWidth
        it.strokeColor = item.strokeColor
    }
}
