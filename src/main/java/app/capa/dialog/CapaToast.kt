/*
 * Builds the toast's views in code on every show call, as one horizontal row spanning the root's
 * width at its bottom; each call adds a new row.
 */
package app.capa.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import xy.utils.device.DisplayUtils

/**
 * A toast shown inside a page's root layout, at its bottom: an image (a filter's preview), a text
 * and an action word. With autoHide it takes itself away after [SHOW_MS].
 */
class CapaToast(private val rootView: RelativeLayout, private val context: Context, private val toastData: ToastData) {

    class ToastData(val image: String, val text: String, val action: String)

    fun show(autoHide: Boolean) {
        /**
         * 36 dp in pixels is the image's side, and a third of it is every padding: at 3 px per dp
         * that is 108 px and 36 px.
         */
        val size = DisplayUtils.dpToPx(36f)
        val toast = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(Color.parseColor("#CC333333"))
            setPadding(size / 3, size / 3, size / 3, size / 3)
            // An empty image string adds no image view, so the text starts at the row's left
            // padding.
            if (toastData.image.isNotEmpty()) {
                addView(SimpleDraweeView(context).apply { setImageURI(toastData.image) }, LinearLayout.LayoutParams(size, size))
            }
            // Width 0 with weight 1 lets the text take all the width the image and action leave,
            // which keeps the action word at the right end.
            addView(TextView(context).apply { text = toastData.text; setTextColor(Color.WHITE); setPadding(size / 3, 0, size / 3, 0) },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply { text = toastData.action; setTextColor(Color.parseColor("#FF2442")) })
        }
        rootView.addView(toast, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        })
        /**
         * The removal is posted on the root view; without autoHide nothing here removes the toast.
         */
        if (autoHide) rootView.postDelayed({ rootView.removeView(toast) }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 2000L
    }
}
