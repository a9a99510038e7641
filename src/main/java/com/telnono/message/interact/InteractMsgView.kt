package com.telnono.message.interact

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The message centre's list page: its title bar over the list. */
class InteractMsgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle)
