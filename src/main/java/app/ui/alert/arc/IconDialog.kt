/*
 * Shows a fixed two-button alert with an icon and a description. Init first inflates and fills the
 * layout through setupWindow and bindViews, then attaches click handlers in bindListeners. Each
 * button calls the matching ButtonListener method, if one is set, and then dismisses the dialog.
 */
package app.ui.alert.arc

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.ui.utils.ext.onClicks
import com.lorvodex.widgets.R

class IconDialog(val ctx: Context,
                 val iconRes: Int,
                 val desc: String,
                 val negativeBtnDesc: String,
                 val positiveBtnDesc: String,
                 val lstener: ButtonListener? = null,
                 ) : Dialog(ctx) {

    interface ButtonListener {
        fun onNegative()
        fun onPositive()
    }

    /**
     * Declared above init so its null initializer runs first; bindViews then copies in the
     * constructor listener, and a later assignment replaces it.
     */
    var mListener: ButtonListener? = null

    init {
        setupWindow()
        bindListeners()
    }

    /**
     * These getters call findViewById on every access, so they are valid only after setContentView
     * in setupWindow.
     */
    val iconView: ImageView get() = findViewById(R.id.mTitleIconImageView)

    val descView: TextView get() = findViewById(R.id.mDescTextView)

    val negativeView: TextView get() = findViewById(R.id.mNegativeTextView)

    val positiveView: TextView get() = findViewById(R.id.mPositiveTextView)

    private fun bindListeners() {
        // The safe call lets the button close the dialog even when no listener is set.
        negativeView.onClicks {
            mListener?.onNegative()
            dismiss()
        }

        positiveView.onClicks {
            mListener?.onPositive()
            dismiss()
        }

    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setContentView(R.layout.widgets_view_image_without_title_alert_dialog)
        bindViews()
    }

    private fun bindViews() {
        iconView.setImageResource(iconRes)

        findViewById<TextView>(R.id.mDescTextView).apply {
            text = desc
        }

        findViewById<TextView>(R.id.mNegativeTextView).apply {
            text = negativeBtnDesc
        }
        findViewById<TextView>(R.id.mPositiveTextView).apply {
            text = positiveBtnDesc
        }

        // A null constructor argument leaves mListener as it is.
        if (lstener != null) mListener = lstener
    }
}
