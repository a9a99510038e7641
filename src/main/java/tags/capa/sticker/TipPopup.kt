/*
 * Shows a guide text bubble and a separate small arrow window, both placed at absolute coordinates
 * on the activity's decor view around a target point. show() builds both windows and stores them.
 * isShowing() checks only the text window. dismissPopups() closes both only when both are showing
 * and their activity is still alive. reset() dismisses and then drops both references, so a later
 * show() builds fresh windows.
 */
package tags.capa.sticker

import android.app.Activity
import android.graphics.Point
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.statusbar.StatusBarHelper
import com.lorvodex.tags.library.R
import xy.utils.device.DisplayUtils
import app.time.StatusBarUtils

/**
 * 带箭头的文字引导弹窗，type 为 0 时显示在 point 上方，否则显示在 point 下方
 */
class TipPopup(val activity: Activity, var point: Point, val mPageGuideText: String, val type: Int) {

    /**
     * The text bubble window stays null until show() runs with non-empty text, and it is null
     * again after reset().
     */
    private var popupWindow: PopupWindow? = null
    private var popupWindowArrow: PopupWindow? = null
    /**
     * These hold the last computed position of the text window and are overwritten on every show()
     * that builds windows.
     */
    private var xOff = 0
    private var yOff = 0

    fun reset() {
        dismissPopups()
        popupWindow = null
        popupWindowArrow = null
    }

    fun dismissPopups() {
        // Both windows must be showing; if only one is, nothing is dismissed.
        if (popupWindow?.isShowing() == true && popupWindowArrow?.isShowing() == true) {
            val context = popupWindow?.contentView?.context
            // The activity is taken from the window's content view context, not from the
            // constructor field.
            if (context is Activity) {
                val activity = context

                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    popupWindowArrow?.dismiss()
                    popupWindow?.dismiss()
                }
            }
        }
    }

    fun isShowing() =  popupWindow != null && popupWindow!!.isShowing

    fun show() {
        // Returning early while the bubble is up stops repeated calls from stacking windows, and
        // empty text shows nothing.
        if (popupWindow?.isShowing == true) return
        if (TextUtils.isEmpty(mPageGuideText)) return
        val dy = DisplayUtils.dpToPx(0f)
        // Type 0 puts the bubble above the point with a downward arrow; any other value puts it
        // below with an upward arrow.
        if (type == 0) {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.tags_layout_pages_video_time_pop_view, null)
            val textView = contentView.findViewById<TextView>(R.id.tv_tipview_top)
            textView.text = mPageGuideText

            val arrowImageView = View(activity)
            arrowImageView.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.tags_shape_tip_down_triangle))

            // 创建 PopupWindow
            val tipWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(HEIGHT).toInt())

            val textWidth = DisplayUtils.measureTextWidth(mPageGuideText, textView.typeface, textView.textSize)
            // The estimated width is the text width plus 12dp and MARGIN_H on each side, and xOff
            // centres it on point.x. For example, at density 2 with 100px of text, the width is
            // 100+48+20=168, so point.x 300 gives xOff 216.
            val width = textWidth + 2 * DisplayUtils.dpToPx(12f) + 2 * DisplayUtils.dpToPx(MARGIN_H)
            xOff = (point.x - width / 2).toInt()
            // The 32dp bubble spans from 37dp to 5dp above the point; the arrow, starting 6dp
            // above, overlaps its bottom edge by 1dp.
            yOff = point.y - DisplayUtils.dpToPx(37f) + dy

            // On notched devices the status bar height is added here, which the below-point branch
            // does not do.
            if (StatusBarHelper.hasNotch(activity)) {
                yOff += StatusBarUtils.getStatusBarHeight()
            }

            tipWindow.showAtLocation(
                activity.window.decorView, Gravity.NO_GRAVITY,
                xOff, yOff.toInt()
            )
            popupWindow = tipWindow

            val arrowWindow = PopupWindow(arrowImageView, DisplayUtils.dpToPx(10.0f).toInt(), DisplayUtils.dpToPx(10.0f).toInt())

            // Only the arrow is clamped to between 25dp and screen width minus 25dp, not the
            // bubble. For example, on a 1080px screen at density 3, point.x 1050 becomes 1005.
            val minLeft = DisplayUtils.dpToPx(25f).toInt()

            var arrowX = point.x
            if (point.x < minLeft) {
                arrowX = minLeft
            } else if (point.x > DisplayUtils.getScreenWidth() - minLeft) {
                arrowX = DisplayUtils.getScreenWidth() - minLeft
            }

            var arrowY = point.y - DisplayUtils.dpToPx(6f) + dy
            if (StatusBarHelper.hasNotch(activity)) {
                arrowY += StatusBarUtils.getStatusBarHeight()
            }

            // Shifting left by 4dp roughly centres the 10dp arrow on arrowX.
            arrowWindow.showAtLocation(
                    activity.window.decorView, Gravity.NO_GRAVITY,
                    arrowX - DisplayUtils.dpToPx(4.0f).toInt(), arrowY.toInt()
            )
            popupWindowArrow = arrowWindow
        } else {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.tags_layout_pages_video_time_pop_view, null)
            val textView = contentView.findViewById<TextView>(R.id.tv_tipview_top)
            textView.text = mPageGuideText

            val topImageView = View(activity)
            topImageView.background = activity.resources.getDrawable(R.drawable.tags_shape_tip_top_triange)

            val tipWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dpToPx(32f).toInt())

            val textWidth = DisplayUtils.measureTextWidth(mPageGuideText, textView.typeface, textView.textSize)
            // This is the same width formula as above, with 5dp written out in place of MARGIN_H.
            val width = textWidth + 2 * DisplayUtils.dpToPx(12f) + 2 * DisplayUtils.dpToPx(5f)
            xOff = (point.x - width / 2).toInt()
            // The bubble starts 8dp below the point, and the 10dp arrow drawn from 2dp above the
            // point ends exactly at its top.
            yOff = (point.y + DisplayUtils.dpToPx(8f))

            tipWindow.showAtLocation(
                    activity.window.decorView, Gravity.NO_GRAVITY,
                    xOff, (yOff + dy).toInt()
            )
            popupWindow = tipWindow

            val arrowWindow = PopupWindow(topImageView, DisplayUtils.dpToPx(10.0f).toInt(), DisplayUtils.dpToPx(10.0f).toInt())
            val minLeft = DisplayUtils.dpToPx(25f).toInt()

            var arrowX = point.x
            if (point.x < minLeft) {
                arrowX = minLeft
            } else if (point.x > DisplayUtils.getScreenWidth() - minLeft) {
                arrowX = DisplayUtils.getScreenWidth() - minLeft
            }

            arrowWindow.showAtLocation(
                    activity.window.decorView, Gravity.NO_GRAVITY,
                    (arrowX - DisplayUtils.dpToPx(4.0f)).toInt(), (point.y - DisplayUtils.dpToPx(2.0f) + dy).toInt()
            )
            popupWindowArrow = arrowWindow
        }
    }

    companion object {
        /**
         * These are the bubble height and per-side margin in dp for the above-point branch; the
         * below-point branch repeats them as literals.
         */
        private const val HEIGHT = 32f
        private const val MARGIN_H = 5f
    }
}
