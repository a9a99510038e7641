/*
 * Declares an empty RelativeLayout subclass whose constructors forward context, attributes and
 * style unchanged.
 */
package com.lorvodex.top.index.style

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class StyleSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle)
