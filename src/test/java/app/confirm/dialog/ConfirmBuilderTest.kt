/*
 * Shows a ConfirmDialog over a Robolectric-built host activity whose parent component exposes a
 * PublishSubject of confirm clicks. Tapping ok closes the dialog and emits the dialog's data on
 * that subject. Tapping cancel only closes it.
 */
package app.confirm.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.HostActivity
import app.foundation.Dialog2
import com.lorvodex.top.R
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// A screen whose component is the confirm unit's parent, showing a ConfirmDialog built from it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmBuilderTest {

    /**
     * Returning null gives the activity no component view; it exists only to host the dialog.
     */
    class Host : HostActivity() {
        override fun createComponentView(parentViewGroup: ViewGroup) = null
    }

    private val host = Robolectric.buildActivity(Host::class.java).setup().get()
    /**
     * Each test subscribes with test() before showing the dialog, so no emission is missed.
     */
    private val clicks = PublishSubject.create<ConfirmDialogData>()
    private val parent = object : ConfirmBuilder.ParentComponent {
        override val confirmClicks = clicks
        override val dialog: HostActivity = host
    }

    private fun show(data: ConfirmDialogData): Dialog2 = ConfirmDialog(host, data, parent).also { it.show() }

    /**
     * The !! fails the test if the view is absent; idling the main looper lets work posted by the
     * click run before the checks.
     */
    private fun Dialog2.click(id: Int) {
        findViewById<TextView>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun confirmClosesTheDialogAndReportsItsData() {
        // The empty first field leaves the description view GONE, while the non-empty one in the
        // cancel test makes it VISIBLE.
        val data = ConfirmDialogData("", "Unfollow this user?", "Cancel", "Unfollow", "u1")
        val reported = clicks.test()
        val dialog = show(data)

        assertEquals("Unfollow this user?", dialog.findViewById<TextView>(R.id.ui_confirm_title)!!.text)
        assertEquals("Unfollow", dialog.findViewById<TextView>(R.id.ui_confirm_ok)!!.text)
        assertEquals(View.GONE, dialog.findViewById<TextView>(R.id.ui_confirm_desc)!!.visibility)

        dialog.click(R.id.ui_confirm_ok)
        assertFalse(dialog.isShowing)
        // The emitted value is the same data the dialog was built with.
        reported.assertValue(data)
    }

    @Test
    fun cancelOnlyClosesTheDialog() {
        val reported = clicks.test()
        val dialog = show(ConfirmDialogData("It cannot be undone", "Delete?", "Cancel", "Delete", "u2"))
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.ui_confirm_desc)!!.visibility)
        assertTrue(dialog.isShowing)

        dialog.click(R.id.ui_confirm_cancel)
        assertFalse(dialog.isShowing)
        reported.assertNoValues()
    }
}
