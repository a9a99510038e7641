/*
 * Pins BadgeView's text rules and layout. A count too long to show becomes 99+, a decimal is kept
 * as typed, and null clears the text. Increment adds to the real count even while 99+ is shown,
 * and the background colour lands on a ShapeDrawable. Each test builds its own badge on the
 * application context.
 */
package com.lorvodex.widgets

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import xy.utils.device.DisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeViewTest {

    @Test
    fun aDecimalOrAVeryLongCountIsShown() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.text = "1.5"
        assertEquals("1.5", badge.text.toString())
        // Eleven digits overflow an Int, yet the text is still shown as 99+ rather than rejected.
        badge.text = "12345678901"
        assertEquals("99+", badge.text.toString())
    }

    @Test
    fun aBadgeIsClearedWithNullText() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.text = "3"
        badge.text = null
        // Null leaves an empty text, not the word null.
        assertEquals("", badge.text.toString())
    }

    @Test
    fun aBadgeInALinearLayoutIsShownAtItsSize() {
        val app = RuntimeEnvironment.getApplication()
        val parent = LinearLayout(app)
        val badge = BadgeView(app)
        parent.addView(badge)
        badge.text = "3"

        // show() comes before measuring. Inside a 200 by 200 exact parent, a one-digit badge
        // measures 14 dp as converted by DisplayUtils.
        badge.show()
        parent.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))

        assertEquals(DisplayUtils.dpToPx(app, 14f), badge.measuredWidth)
    }

    @Test
    fun incrementCountsOnFromACountShownAs99Plus() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.text = "120"
        // 120 + 1 gives 121: increment works from the number that was set, not from the 99+ shown.
        assertEquals(121, badge.increment(1))
        assertEquals("99+", badge.text.toString())
    }

    @Test
    fun theBadgeBackgroundColourIsApplied() {
        val badge = BadgeView(RuntimeEnvironment.getApplication())
        badge.setBadgeBackgroundColor(Color.BLUE)
        // With as?, a background of another type gives null, so the assertion fails instead of
        // throwing a ClassCastException.
        assertEquals(Color.BLUE, (badge.background as? ShapeDrawable)?.paint?.color)
    }
}
