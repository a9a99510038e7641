package com.lorvodex.capa.v2.feature.filterbeautify.beautify

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The beauty panel's view (capa_layout_beautify_component): the row of beauty effects.
 */
class BeautifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
