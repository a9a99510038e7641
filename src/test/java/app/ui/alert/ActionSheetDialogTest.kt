/*
 * Shows ActionSheetDialog on a themed activity with a label row and a "Copy" item, then checks
 * which taps reach the click callback and which close the sheet. Every click appends the reported
 * item id to a shared list. Each test inspects that list and the dialog's showing state
 * afterwards.
 */
package app.ui.alert

import android.app.Activity
import android.app.Application
import android.widget.Button
import app.theme.skin.SkinContext
import com.lorvodex.top.R
import com.lorvodex.utils.XYUtilsCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// RedTopApplication.onCreate makes the skin manager the dialog registers with; here the same calls do.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionSheetDialogTest {

    /**
     * The ids passed to the dialog's click callback, in click order.
     */
    private val clicked = mutableListOf<Int>()
    private lateinit var dialog: ActionSheetDialog

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        SkinContext.init(app)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The dialog is created with this activity, so the theme is set before the dialog is
        // built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        // This item has an id, so tapping it is reported.
        val copy = ActionSheetItem().apply {
            id = R.id.widgets_common_btn_copy
            text = "Copy"
            textSize = 17
            textColor = R.color.xhsTheme_colorGrayLevel1
        }
        // This item sets no id, making it the non-clickable label row.
        val label = ActionSheetItem().apply {
            text = "Pick one"
            textSize = 13
            textColor = R.color.xhsTheme_colorGrayLevel3
        }
        // The label comes first, so its row appears above the Copy row.
        dialog = ActionSheetDialog(activity, listOf(label, copy)) { clicked += it }
        dialog.show()
    }

    @Test
    fun anItemReportsItsIdAndClosesTheSheet() {
        // A tap reports the item's id exactly once and dismisses the sheet.
        dialog.findViewById<Button>(R.id.widgets_common_btn_copy).performClick()
        assertEquals(listOf(R.id.widgets_common_btn_copy), clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelAndLabelRowsReportNothing() {
        // Collects the Button children of the content layout, so the label row can be found by its
        // text.
        val buttons = (0 until dialog.findViewById<android.widget.LinearLayout>(R.id.ly_content).childCount)
            .map { dialog.findViewById<android.widget.LinearLayout>(R.id.ly_content).getChildAt(it) }
            .filterIsInstance<Button>()
        // The label row (id 0) is not clickable.
        assertFalse(buttons.first { it.text == "Pick one" }.isClickable)
        // The sheet is still open before cancel is tapped.
        assertTrue(dialog.isShowing)
        // Cancel dismisses the sheet without calling the callback.
        dialog.findViewById<Button>(R.id.btn_cancel).performClick()
        assertTrue(clicked.isEmpty())
        assertFalse(dialog.isShowing)
    }
}
