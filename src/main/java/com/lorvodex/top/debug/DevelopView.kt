/*
 * Declares a LinearLayout subclass that adds no behavior.
 */
package com.lorvodex.top.debug

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class DevelopView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
