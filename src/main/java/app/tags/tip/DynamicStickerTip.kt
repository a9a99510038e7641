/*
 * Shows a transparent popup with a text label near a view, and dismisses it by itself after
 * duration milliseconds. Whether it shows is decided by a boolean in the guide store, keyed by
 * tag. The content is inflated and measured once at construction, so showBelow can center the
 * popup using its measured width. Only showBelow clears the flag after showing, so later calls
 * with the same tag do nothing.
 */
package app.tags.tip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.guide.GuideConfig
import xy.utils.device.DisplayUtils
import com.lorvodex.tags.library.R

class DynamicStickerTip constructor(
    val context: Context,
    val onDissmiss: () -> Unit,
    val text : String = "点一下试试",
    val tag : String = "capa",
    val duration : Int = 5000
) : PopupWindow.OnDismissListener {

    companion object {
        @JvmField
        var TAG_CAPA_DYNA_STICKER = "capa_dyna_sticker_tip_should_show"

        @JvmStatic
        fun isEnabled(tag: String): Boolean {
            // A tag that was never written reads as true, so it counts as enabled.
            return GuideConfig.getGuideStore().getBoolean(tag, true)
        }
    }

    val titleText: TextView

    val mPopupWindow: PopupWindow

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.tags_layout_dynamic_tip_view, null)
        titleText = contentView.findViewById<TextView>(R.id.tv_title)
        titleText.text = text
        // Measuring with UNSPECIFIED gives the content its natural size, which showBelow later
        // reads as measuredWidth.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        mPopupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        with(mPopupWindow) {
            setOnDismissListener(this@DynamicStickerTip)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            // With clipping off, the popup may be placed partly outside the screen bounds.
            isClippingEnabled = false
            setAnimationStyle(R.style.TagsPopupAnimation)
        }
    }

    fun dismiss() {
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    override fun onDismiss() {}

    fun setTitlePadding(left : Int, top : Int, right : Int, bottom : Int) {
        titleText.setPadding(left, top, right, bottom)
    }

    fun show(parentView: View?, x: Int, y: Int) {
        if (parentView == null) return
        if (!isEnabled(tag)) return
        mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, y)
        parentView.postDelayed({
            mPopupWindow.dismiss()
        }, duration.toLong())
    }

    fun showBelow(targetView: View?) {
        if (targetView == null) return
        if (!isEnabled(tag)) return
        val width = targetView.measuredWidth
        val popupWidth = mPopupWindow.contentView.measuredWidth
        // This centers the popup horizontally on the target: a 300px target and a 200px popup give
        // an xOff of 50, and a wider popup gives a negative offset.
        val xOff = (width - popupWidth) / 2
        // The 94dp negative y offset lifts the popup from the target's bottom edge.
        mPopupWindow.showAsDropDown(targetView, xOff, -DisplayUtils.dp2px(94f))
        targetView.postDelayed({
            mPopupWindow.dismiss()
        }, duration.toLong())
        GuideConfig.getGuideStore().putBoolean(tag, false)
    }

}
