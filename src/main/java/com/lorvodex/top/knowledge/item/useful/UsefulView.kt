/*
 * Declares an empty RelativeLayout subclass, usable from XML layouts through the generated
 * constructor overloads.
 */
package com.lorvodex.top.knowledge.item.useful

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class UsefulView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

}
