package app.tags.tip

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.storage3.KeyValueStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicStickerTipTest {

    @Test
    fun theStickerTipShowsBelowItsTargetOnlyOnce() {
        KeyValueStore.init(RuntimeEnvironment.getApplication(), true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(target, 200, 100) })

        val first = DynamicStickerTip(activity, {}, tag = "sticker_tip_once")
        first.showBelow(target)
        assertTrue(first.mPopupWindow.isShowing)
        first.dismiss()

        // The guide store now says the tip was seen: a new tip of the same tag stays hidden.
        val second = DynamicStickerTip(activity, {}, tag = "sticker_tip_once")
        second.showBelow(target)
        assertFalse(second.mPopupWindow.isShowing)
        assertFalse(DynamicStickerTip.isEnabled("sticker_tip_once"))
    }
}
