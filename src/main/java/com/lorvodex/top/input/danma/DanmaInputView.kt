/*
 * Declares a RelativeLayout subclass with no members of its own, forwarding all constructor
 * arguments unchanged.
 */
package com.lorvodex.top.input.danma

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class DanmaInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

}
