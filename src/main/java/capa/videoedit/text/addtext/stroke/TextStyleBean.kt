package capa.videoedit.text.addtext.stroke

import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStrokeBean

/**
 * 文字样式：每一个文字model持有各自的一份（字体、描边、基础颜色、样式id）
 */
class TextStyleBean(
        var fontPath: String = "",
        var strokeBean: TextStrokeBean? = null,
        var textColor: String = "",
        var styleId: String = "") {

    /** The stroke is cloned as well, so edits to the copy do not reach this bean. */
    fun clone(): TextStyleBean = TextStyleBean(fontPath, strokeBean?.clone(), textColor, styleId)

    fun deepCopy(): TextStyleBean = clone()

    /** The font the style draws with. */
    fun styleName(): String = fontPath

    /** The stroke style's id. */
    fun styleKey(): String = styleId
}
