/*
 * Empty RelativeLayout subclass whose three constructors chain to the three-argument super
 * constructor, with attrs defaulting to null and defStyle to 0.
 */
package com.lorvodex.top.message

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class MsgView : RelativeLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
    }

}
