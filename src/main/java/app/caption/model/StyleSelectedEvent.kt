package app.caption.model

import com.lorvodex.capa.v2.feature.videoedit.modules.text.module.TextStyleBeanV2

/**
 * The user picked [textStyle] in the text style list.
 */
class StyleSelectedEvent(val textStyle: TextStyleBeanV2) : CaptionListenerMarkerZ
