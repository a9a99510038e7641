/*
 * Places two views, each 100 px high, at the top and at the bottom of the content FrameLayout of a
 * started activity. It then asks isViewAboveKeyboard about each one, with a keyboard one third of
 * the screen high.
 */
package app.keyboard2

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xy.utils.device.DisplayUtils

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardUtilsTest {

    @Test
    fun aViewAtTheTopIsAboveTheKeyboardAndOneAtTheBottomIsNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val top = View(activity)
        val bottom = View(activity)
        activity.setContentView(FrameLayout(activity).apply {
            addView(top, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100, Gravity.TOP))
            addView(bottom, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100, Gravity.BOTTOM))
        })
        // Running the main looper lets the posted layout pass happen, so both views have their
        // final positions before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom view lies inside this lower third and the top one above it, as long as the
        // screen is taller than 300 px.
        val keyboardHeight = DisplayUtils.getScreenHeight() / 3

        assertEquals(
            listOf(true, false),
            listOf(KeyboardUtils.isViewAboveKeyboard(top, keyboardHeight), KeyboardUtils.isViewAboveKeyboard(bottom, keyboardHeight))
        )
    }
}
