/*
 * Empty FrameLayout for the float ball, constructible from XML or code through the JvmOverloads
 * constructor.
 */
package com.telnono.index.floatball

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class FloatBallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

}
