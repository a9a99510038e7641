/*
 * Builds a vertical-button alert from a DialogConfig at construction. The init block calls
 * setupViews, which styles the window, inflates the layout and fills the icon, title and message.
 * It then turns each DialogButton into a TextView through createButton and appends it to the
 * button row. Each button click runs its own callback and then dismisses the dialog.
 */
package app.ui.alert.arc

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import skin.utils.SkinResourceUtils
import xy.utils.device.DisplayUtils
import app.ui.utils.ext.bindText
import xy.utils.ext.setVisible
import com.lorvodex.widgets.R

class CapaDialog(context: Context, val dialogInfo: DialogConfig) : Dialog(context) {

    init {
        setupViews()
    }

    companion object {
        /**
         * Sentinel for optional values: an iconRes or textColor equal to it makes the code hide
         * the icon or keep the default color.
         */
        const val NOT_SET = -1
    }

    private fun createButton(buttonInfo: DialogButton): TextView {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // The same 16 dp pixel value is applied to all four sides.
            DisplayUtils.dpToPx(16f).apply { setPadding(this, this, this, this) }
            text = context.getString(buttonInfo.textRes)
            // Skin navigation blue is the default color; a textColor other than NOT_SET replaces
            // it just below.
            setTextColor(SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorNaviBlue))
            gravity = Gravity.CENTER
            if (buttonInfo.textColor != NOT_SET) {
                setTextColor(buttonInfo.textColor)
            }

            // The callback runs first and dismiss second, so callers need no close handling of
            // their own.
            setOnClickListener {
                buttonInfo.onClick()
                dismiss()
            }
        }
        return textView
    }

    private fun setupViews() {
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background with 50% dim behind it leaves only the inflated layout
        // drawn over a darkened screen.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.widgets_vertical_button_dialog)
        if (dialogInfo.iconRes != NOT_SET) {
            findViewById<ImageView>(R.id.xyDialogIconView).setImageResource(dialogInfo.iconRes)
        } else {
            findViewById<ImageView>(R.id.xyDialogIconView).visibility = View.GONE
        }
        // Both dividers are shown only when no icon is set and hidden when one is set.
        findViewById<View>(R.id.xyDialogIconDivider).setVisible(dialogInfo.iconRes == NOT_SET)
        findViewById<View>(R.id.xyDialogButtonDivider).setVisible(dialogInfo.iconRes == NOT_SET)
        findViewById<TextView>(R.id.xyDialogTitleView).apply {
            setTypeface(typeface, Typeface.BOLD)
            bindText(dialogInfo.title)
        }
        findViewById<TextView>(R.id.xyDialogMessageView).bindText(dialogInfo.message)
        // Buttons are added in list order; an empty list leaves the button row empty.
        dialogInfo.buttons.map {
            createButton(it)
        }.forEach {
            findViewById<LinearLayout>(R.id.xyDialogButtonLayout).addView(it)
        }
    }


}
