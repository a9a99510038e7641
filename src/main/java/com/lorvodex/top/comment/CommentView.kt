/*
 * An empty LinearLayout subclass whose @JvmOverloads constructors support creation from code and
 * from XML.
 */
package com.lorvodex.top.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyle
) {
}
