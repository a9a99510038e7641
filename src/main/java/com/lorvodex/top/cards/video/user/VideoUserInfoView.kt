/*
 * An empty RelativeLayout subclass; @JvmOverloads generates the constructor overloads used when
 * inflating it from XML.
 */
package com.lorvodex.top.cards.video.user

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class VideoUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle)
