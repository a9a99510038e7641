/*
 * Holds the settings for a tab indicator that a subclass renders in draw. attach binds the
 * TabLayout and its context. Each chained with* setter returns this, so the calls can be strung
 * together after attach.
 */
package ui.tabindicator

import android.content.Context
import android.view.Gravity
import com.google.android.material.tabs.TabLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px

abstract class TabIndicatorBase {
    companion object {
        val MATCH = -1
    }

    var width: Int = 0
    var height: Int = 0
    var angle: Int = 0

    var indicatorGravity = Gravity.CENTER
    var indicatorFollowText: Boolean = false
    var indicatorSpacing: Int = 0

    var context: Context? = null
    var tabLayout: TabLayout? = null

    abstract fun draw()

    fun attach(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        context = tabLayout.context
    }

    /**
     * Angle, size, spacing and the follow-text flag are only stored here, for a subclass's draw to
     * read.
     */
    fun withAngle(angle : Int) = this.apply {
        this.angle = angle
    }

    /**
     * Color and gravity go straight to the TabLayout rather than into fields, so these calls have
     * no effect unless attach ran first.
     */
    fun withColor(@ColorInt color: Int) = this.apply {
        tabLayout?.setSelectedTabIndicatorColor(color)
    }

    fun withGravity(gravity : Int) = this.apply {
        tabLayout?.setSelectedTabIndicatorGravity(gravity)
    }

    fun withHeight(@Px height: Int) = this.apply {
        this.height = height
    }

    fun withIndicatorFollowText(indicatorFill: Boolean) = this.apply {
        this.indicatorFollowText = indicatorFill
    }

    fun withIndicatorGravity(indicatorGravity: Int) = this.apply {
        this.indicatorGravity = indicatorGravity
    }

    fun withIndicatorSpacing(indicatorSpacing: Int) = this.apply {
        this.indicatorSpacing = indicatorSpacing
    }

    fun withWidth(@Px width: Int) = this.apply {
        this.width = width
    }
}
