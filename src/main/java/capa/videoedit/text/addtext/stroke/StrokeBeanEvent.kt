package capa.videoedit.text.addtext.stroke

/**
 * 文字样式变化事件：type 0 字体，1 描边，2 颜色，3 清除描边（bean 为空），4 整体更新
 */
data class StrokeBeanEvent(val textStyleBean: TextStyleBean?, val type: Int)
