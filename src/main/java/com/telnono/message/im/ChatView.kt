/*
 * Declares a RelativeLayout subclass with no members, which can be built from code or XML through
 * @JvmOverloads.
 */
package com.telnono.message.im

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0) : RelativeLayout(context, attrs, defStyle) {
}
