package com.lorvodex.capa.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The creation screens' RelativeLayout (the music list's cover and name block).
 */
class RedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle)
