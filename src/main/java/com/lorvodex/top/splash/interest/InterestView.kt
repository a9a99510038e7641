package com.lorvodex.top.splash.interest

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the interest page (splash_interest_layout): the category grid and the finish button.
 */
class InterestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
