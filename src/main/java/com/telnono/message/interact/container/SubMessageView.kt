package com.telnono.message.interact.container

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The root of the interactions container's layout (message_interact_container_layout).
 */
class SubMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
