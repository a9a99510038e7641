/*
 * A plain RelativeLayout subclass; @JvmOverloads exposes the Context, AttributeSet and style
 * constructors so XML layouts can inflate it.
 */
package com.lorvodex.top.settings.about

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class AboutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
}
