/*
 * Declares a RelativeLayout subclass that adds no behavior.
 */
package com.lorvodex.top.feedback

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class FeedBackView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle)
