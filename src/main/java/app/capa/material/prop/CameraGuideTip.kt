/*
 * Shows a popup tip with a title and an optional arrow, placed above an anchor view and optionally
 * hidden after a delay. Chained setters fill fields that show() reads; the first show() inflates
 * the layout, builds and caches a PopupWindow and computes offsets, while later calls just reshow
 * the cached window. A delayed message on a Handler that holds the tip weakly calls dismiss(), and
 * dismiss() leaves the window alone when its Activity is finishing or destroyed. release()
 * dismisses, drops the cached window and callback, and clears pending hide messages.
 */
package app.capa.material.prop

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.capa.videofix.utils.ViewMeasureUtils
import com.lorvodex.capa.lib.R
import xy.utils.device.DisplayUtils
import xy.utils.ext.showIf
import java.lang.ref.WeakReference

class CameraGuideTip {

    /**
     * A titleId of -1 makes show() use titleString as the title text.
     */
    constructor(
        anchorView: View,
        @StringRes titleId: Int = -1,
        reverse: Boolean = false,
        titleString: String = ""
    ) {
        this.anchorView = anchorView
        this.titleId = titleId
        this.reverse = reverse
        this.titleString = titleString
    }

    companion object {

        const val MSG_WHAT_HIDE = 1

        const val DEFAULT_SHOW_TIME = 3000L
    }

    private val anchorView: View

    @StringRes
    private val titleId: Int

    private val reverse: Boolean

    private val titleString: String

    private var xOffset = 0

    private var yOffset = 0

    /**
     * Keeps the caller's y offset, because show() overwrites yOffset with the computed position
     * and needs this value as the base of that computation.
     */
    private var setYOffsetValue = 0

    private var popupWindow: PopupWindow? = null

    private var isOval = false

    private var isOutsideTouchable = false

    private var isFocusable = false

    /**
     * Callback set by setOnDisappear and run from the popup's dismiss listener.
     */
    private var enterExitAnimatorStyle: (() -> Unit)? = null

    private var showArrow = true

    private var autoClose = true

    private var showTime: Long = 3000

    /**
     * For backgroundRes, the four paddings and animationStyle, -1 means keep the default from the
     * layout or style.
     */
    private var backgroundRes = -1

    private var paddingLeft = -1

    private var paddingTop = -1

    private var paddingRight = -1

    private var paddingBottom = -1

    private var animationStyle = -1

    /**
     * Created on first use, so the no-argument Handler binds to the Looper of whichever thread
     * first touches it.
     */
    private val guideViewHandler: GuideViewHandler by lazy {
        GuideViewHandler(this)
    }

    fun setOnDisappear(onDisappear: () -> Unit) {
        enterExitAnimatorStyle = onDisappear
    }

    fun release() {
        dismiss()
        popupWindow = null
        enterExitAnimatorStyle = null

        // The literal 1 matches MSG_WHAT_HIDE, so no queued auto-hide fires after release.
        guideViewHandler.removeMessages(1)
    }

    fun enableFocusable(): CameraGuideTip {
        isFocusable = true
        return this
    }

    fun dismiss() {
        // Cancels any pending auto-hide before dismissing, so the timer can't fire again for this
        // showing.
        guideViewHandler.removeMessages(1)
        popupWindow?.let {
            if (it.isShowing) {
                val context = it.contentView?.context
                // only dismissed while hosted by a live Activity
                if (context is Activity) {
                    // Returning here leaves the window showing; a non-Activity context likewise
                    // skips the dismiss.
                    if (context.isFinishing || context.isDestroyed) {
                        return
                    }
                    popupWindow?.dismiss()
                }
            }
        }
    }

    fun enableOutsideTouchable(): CameraGuideTip {
        isOutsideTouchable = true
        return this
    }

    fun enableOval(): CameraGuideTip {
        isOval = true
        return this
    }

    /**
     * showTime is in milliseconds, as passed to sendEmptyMessageDelayed; with autoClose false the
     * tip stays until dismissed by a tap, outside touch or code.
     */
    fun setAutoClose(autoClose: Boolean = true, showTime: Long = DEFAULT_SHOW_TIME): CameraGuideTip {
        this.autoClose = autoClose
        this.showTime = showTime
        return this
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int): CameraGuideTip {
        this.backgroundRes = backgroundRes
        return this
    }

    fun setAnimationStyle(@StyleRes animationStyle: Int): CameraGuideTip {
        this.animationStyle = animationStyle
        return this
    }

    fun setPaddingAll(padding: Int) = setPaddingSymmetric(padding, padding)

    fun setPaddingSymmetric(paddingHorizontal: Int, paddingVertical: Int) =
        setPaddings(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)

    fun setPaddings(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int): CameraGuideTip {
        this.paddingLeft = paddingLeft
        this.paddingTop = paddingTop
        this.paddingRight = paddingRight
        this.paddingBottom = paddingBottom
        return this
    }

    fun setXOffset(xOffset: Int): CameraGuideTip {
        this.xOffset = xOffset
        return this
    }

    /**
     * Also updates setYOffsetValue; after the first show(), yOffset alone is used raw on reshow,
     * without the centering math.
     */
    fun setYOffset(yOffset: Int): CameraGuideTip {
        this.yOffset = yOffset
        this.setYOffsetValue = yOffset
        return this
    }

    fun show() {
        val currentPopupWindow = popupWindow
        if (currentPopupWindow != null) {
            if (currentPopupWindow.isShowing) {
                return
            }
        }
        // Reuse path: reshows with the stored offsets, which hold the values computed by the first
        // show() unless setXOffset or setYOffset changed them since.
        if (currentPopupWindow != null) {
            if (!currentPopupWindow.isShowing) {
                popupWindow?.showAsDropDown(anchorView, xOffset, yOffset)
                if (autoClose) {
                    guideViewHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE, showTime)
                }
                return
            }
        }
        val contentView = LayoutInflater.from(anchorView.context)
                .inflate(R.layout.capa_layout_camera_guide_view, null)
        val titleView = contentView.findViewById<TextView>(R.id.guideTitleView)
        if (titleId != -1) {
            titleView.setText(titleId)
        } else {
            titleView.text = titleString
        }
        // Each side set to -1 keeps the padding the layout already gave the title view.
        titleView.setPadding(
                if (paddingLeft == -1) {
                    titleView.paddingLeft
                } else {
                    paddingLeft
                },
                if (paddingTop == -1) {
                    titleView.paddingTop
                } else {
                    paddingTop
                },
                if (paddingRight == -1) {
                    titleView.paddingRight
                } else {
                    paddingRight
                },
                if (paddingBottom == -1) {
                    titleView.paddingBottom
                } else {
                    paddingBottom
                })
        // An explicit background takes priority over the oval shape; with neither, the layout's
        // background stays.
        if (backgroundRes != -1) {
            contentView.findViewById<View>(R.id.guideContainerLayout).setBackgroundResource(backgroundRes)
        } else if (isOval) {
            contentView.findViewById<View>(R.id.guideContainerLayout).setBackgroundResource(
                    R.drawable.capa_shape_tip_oval)
        }
        // Down arrow when not reversed, up arrow when reversed; showArrow false hides both.
        contentView.findViewById<View>(R.id.arrowDownView).showIf(showArrow && !reverse)
        contentView.findViewById<View>(R.id.arrowUpView).showIf(showArrow && reverse)
        val guideWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT)
        guideWindow.isFocusable = isFocusable
        guideWindow.isTouchable = true
        guideWindow.isOutsideTouchable = isOutsideTouchable
        guideWindow.setBackgroundDrawable(BitmapDrawable())
        guideWindow.animationStyle = if (animationStyle == -1) {
            com.lorvodex.tags.library.R.style.TagsPopupAnimation
        } else {
            animationStyle
        }

        // center the tip horizontally on the anchor and place it above the anchor
        xOffset = (anchorView.measuredWidth - ViewMeasureUtils.getMeasuredWidth(contentView)) / 2
        // Example: anchor 200 wide and 100 high, content 120 by 60, setYOffsetValue 0, density 2
        // so dp2px(2f) is 4: xOffset = (200-120)/2 = 40 and yOffset = 0-60-100-4 = -164, lifting
        // the tip from below the anchor to 4px above its top.
        yOffset = setYOffsetValue - ViewMeasureUtils.getMeasuredHeight(contentView) - anchorView.measuredHeight - DisplayUtils.dp2px(2f)
        if (reverse) {
            // At density 2 this subtracts 20 more, giving -184 in the example above.
            yOffset += -DisplayUtils.dp2px(10f)
        }
        guideWindow.showAsDropDown(anchorView, xOffset, yOffset)
        // Cached so later show() calls take the reuse path instead of inflating again.
        popupWindow = guideWindow
        // Runs the disappear callback on every dismissal, whether from the timer, a tap, an
        // outside touch or release().
        guideWindow.setOnDismissListener { enterExitAnimatorStyle?.invoke() }
        // A tap goes through dismiss(), so it also cancels the timer and respects the Activity
        // check.
        contentView.setOnClickListener { dismiss() }

        if (autoClose) {
            guideViewHandler.sendEmptyMessageDelayed(MSG_WHAT_HIDE, showTime)
        }
    }

    fun setShowArrow(showArrow: Boolean): CameraGuideTip {
        this.showArrow = showArrow
        return this
    }

    /**
     * Holds the tip through a WeakReference, so a queued message doesn't keep it reachable; if it
     * has been collected, the message does nothing.
     */
    private class GuideViewHandler(view: CameraGuideTip) : Handler() {

        private val viewReference = WeakReference(view)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (MSG_WHAT_HIDE == msg.what) {
                viewReference.get()?.dismiss()
            }
        }
    }
}
