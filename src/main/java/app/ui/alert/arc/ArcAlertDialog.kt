/*
 * Custom Dialog with no title bar, a transparent background and a dim behind it, which shows an
 * icon, a title, a description and two text buttons from its layout. Construction fills in the
 * views and wires the buttons. Each button notifies mListener and then dismisses the dialog.
 */
package app.ui.alert.arc

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DrawableRes
import app.utils.ext.clicks
import com.lorvodex.widgets.R
import kotlinx.android.synthetic.main.widgets_view_arc_alert_dialog.*

class ArcAlertDialog(val ctx: Context,
                     @DrawableRes val iconRes: Int,
                     val title: String,
                     val desc: String,
                     val negativeBtnDesc: String,
                     val positiveBtnDesc: String) : Dialog(ctx) {

    // Optional; when null, either button just dismisses the dialog.
    var mListener: ButtonListener? = null

    // setupWindow must run first, because it sets the content view whose buttons
    // bindClickListeners looks up.
    init {
        setupWindow()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // The listener is called before dismiss, so it runs while the dialog is still showing.
        mNegativeTextView.clicks {
            mListener?.onNegative()
            this.dismiss()
        }

        mPositiveTextView.clicks {
            mListener?.onPositive()
            this.dismiss()
        }
    }

    private fun setupWindow() {
        // requestWindowFeature has to be called before setContentView, so this stays ahead of the
        // layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Half-strength dimming; it only has an effect because FLAG_DIM_BEHIND is added next.
        window?.setDimAmount(0.5f)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        setContentView(R.layout.widgets_view_arc_alert_dialog)

        bindViews()
    }

    private fun bindViews() {
        mTitleIconImageView.setImageResource(this.iconRes)
        mTitleTextView.text = this.title
        mDescTextView.text = this.desc
        mNegativeTextView.text = this.negativeBtnDesc
        mPositiveTextView.text = this.positiveBtnDesc
    }


    // Only one of these runs per dialog, because each click also dismisses it.
    interface ButtonListener {
        fun onPositive()
        fun onNegative()
    }
}
