/*
 * A RelativeLayout with no behavior of its own; @JvmOverloads generates the one-, two- and
 * three-argument constructors that layout inflation needs.
 */
package com.lorvodex.top.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
}
