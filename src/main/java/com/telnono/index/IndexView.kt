/*
 * Root layout of the index screen; content views are added to and cleared from its indexContent
 * frame through its two methods.
 */
package com.telnono.index

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import kotlin.jvm.JvmOverloads

class IndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {
    fun addContentView(view: View) {
        // Looks the frame up again on each call rather than caching it.
        findViewById<FrameLayout>(R.id.indexContent)
                .addView(view)
    }

    fun clearContentViews() {
        findViewById<FrameLayout>(R.id.indexContent)
                .removeAllViews()
    }
}
