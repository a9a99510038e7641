package com.lorvodex.capa.top.feat.capture

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The capture page's root; the chosen capture fragment goes into its containerLayout.
 */
class CaptureView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle)
