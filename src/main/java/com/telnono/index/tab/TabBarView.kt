/*
 * Provides a ConstraintLayout subclass that can build layout parameters for a full-width bar 52dp
 * tall, pinned to the bottom of a RelativeLayout parent.
 */
package com.telnono.index.tab

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout

class TabBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    fun createBottomBarParams(): RelativeLayout.LayoutParams {
        // Converts using the system display metrics, not the view's own context.
        val hiProLib = Resources.getSystem()
        // For example, at density 2.0, 52dp becomes 104px, and toInt drops any fraction.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52f, hiProLib.displayMetrics).toInt()
        val l = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        return l
    }
}
