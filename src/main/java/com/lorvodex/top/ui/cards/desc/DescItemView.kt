package com.lorvodex.top.ui.cards.desc

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A list's description row (a hint between the rows): one line of text. */
class DescItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle)
