/*
 * Slides recommendUserList out of view or back into view by animating its top margin. expand()
 * hides the title, and on each frame it moves the margin from 0 towards minus the list's measured
 * height while hiding the list, its wrapper and this view. fold() reverses this: it shows them and
 * returns the margin to 0.
 */
package com.lorvodex.top.profile.userInfo.recommend

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorvodex.top.R
import com.lorvodex.top.widget.NestedHorizontalRecyclerView
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.showIf

class ProfileRecommendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {
    /**
     * expand() sets this to false and fold() sets it to true; fold() then reads it at once to set
     * the list's visibility.
     */
    private var expanded = false

    fun expand() {
        expanded = false
        findViewById<TextView>(R.id.recommendTitle).hide()
        findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).scaleY = 1f
        // With one value and no target, the animator only drives animatedFraction from 0 to 1.
        val va = ValueAnimator.ofFloat(1f)
        va.addUpdateListener {
            (findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).layoutParams as MarginLayoutParams).apply {
                // Example: for a list measured at 200 px, topMargin is -100 at fraction 0.5 and
                // -200 at the end.
                topMargin =
                    (-it.animatedFraction * findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).measuredHeight).toInt()
            }
            findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).requestLayout()
            this.hide()
            findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).hide()
            findViewById<FrameLayout>(R.id.recommendUserWrapper).hide()
            findViewById<FrameLayout>(R.id.recommendUserWrapper).postInvalidate()
            if (it.animatedFraction == 1f)
                findViewById<FrameLayout>(R.id.recommendUserWrapper).hide()
        }
        va.start()
    }

    fun fold() {
        expanded = true
        findViewById<TextView>(R.id.recommendTitle).show()
        val va = ValueAnimator.ofFloat(1f)
        findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).showIf(expanded)
        va.addUpdateListener {
            (findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).layoutParams as MarginLayoutParams).apply {
                // (fraction − 1) × height: with a height of 200, fraction 0 gives -200, 0.5 gives
                // -100 and 1 gives 0.
                topMargin =
                    ((it.animatedFraction - 1f) * findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).measuredHeight).toInt()
            }
            findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).requestLayout()
            this.show()
            findViewById<NestedHorizontalRecyclerView>(R.id.recommendUserList).show()
            findViewById<FrameLayout>(R.id.recommendUserWrapper).show()
            findViewById<FrameLayout>(R.id.recommendUserWrapper).postInvalidate()
        }
        va.start()
    }
}
