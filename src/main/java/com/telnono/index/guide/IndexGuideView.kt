/*
 * Empty RelativeLayout for the index guide, usable from XML or code via JvmOverloads-generated
 * constructors.
 */
package com.telnono.index.guide

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads

class IndexGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {
}
