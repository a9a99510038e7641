/*
 * A RelativeLayout that inflates a save-progress layout and switches it between a progressing
 * state (round progress bar, percentage text, title and optional cancel button) and a finished
 * state (success texts or a message, shown with a finish animation). Callers set the titles and
 * canCancel, call resetProgress before the work starts, feed updateProgress as it advances, and
 * end with showSuccess or showMessage. Apart from the public fields, the state lives in the
 * inflated child views, which every method looks up by id on each call. cancelFunc and hideFunc
 * are the callbacks back to the host.
 */
package com.lorvodex.top.ui.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.top.ui.R
import xy.utils.ext.ViewUtils

class SaveProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Invoked on each cancel button click; while it is null, clicks do nothing.
     */
    var cancelFunc: (() -> Unit)? = null
    /**
     * Called by showSuccess once its 580 ms delay has passed.
     */
    var hideFunc: (() -> Unit)? = null
    /**
     * The setter writes straight to the title view, so it relies on init having inflated the
     * layout; resetProgress puts this text back after showSuccess or showMessage replaced it.
     */
    var progressingTitle: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.progessTitleText).text = value
        }
    /**
     * Read only inside showSuccess, so it must be set before that call.
     */
    var successMainTitle: String = ""

    var successSubTitle: String = ""

    /**
     * Read only by resetProgress, so a change takes effect on the button at the next reset.
     */
    var canCancel = true

    // 是否显示成功动画
    private var isShowSuccessAnim: Boolean = true
    /**
     * When false, resetProgress hides the bar and the percentage text, and updateProgress ignores
     * incoming values.
     */
    private var isShowProgress: Boolean = true

    /**
     * Inflation has to come first so this block and every method can find the children by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ui_save_progress, this)
        // Converts 3 dp to pixels with the system display metrics, e.g. 9 px at density 3.0.
        findViewById<RoundProgressView>(R.id.progressBar).setReachedWidth(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 3.0f, Resources.getSystem().displayMetrics
            ).toInt()
        )
        findViewById<Button>(R.id.cancelButton).setOnClickListener {
            cancelFunc?.invoke()
        }
    }

    /**
     * Returns the value held by the bar: the last updateProgress value, or 0 after resetProgress.
     */
    fun getProgress():Int{
        return findViewById<RoundProgressView>(R.id.progressBar).getMProgress()
    }

    fun hideCancelButton() {
        ViewUtils.hide(findViewById<Button>(R.id.cancelButton))
    }

    fun hideTitleAndCancel() {
        ViewUtils.hide(findViewById<TextView>(R.id.progessTitleText))
        ViewUtils.hide(findViewById<Button>(R.id.cancelButton))
    }

    /**
     * Replaces the title with successMainTitle and shows successSubTitle; with the animation flag
     * on, the percentage text gives way to the finish animation, rewound to frame 0 and played.
     */
    fun showSuccess() {
        ViewUtils.hide(findViewById<Button>(R.id.cancelButton))
        findViewById<TextView>(R.id.successSubTitleText).text = successSubTitle
        ViewUtils.show(findViewById<TextView>(R.id.successSubTitleText))
        findViewById<TextView>(R.id.progessTitleText).text = successMainTitle
        if (isShowSuccessAnim) {
            ViewUtils.hide(findViewById<TextView>(R.id.progressText))
            ViewUtils.show(findViewById<LottieAnimationView>(R.id.finishAnimView))
            findViewById<LottieAnimationView>(R.id.finishAnimView).progress = 0F
            findViewById<LottieAnimationView>(R.id.finishAnimView).playAnimation()
        }


        // After 580 ms, hideFunc runs and the finish animation is stopped.
        postDelayed({
            hideFunc?.invoke()
            findViewById<LottieAnimationView>(R.id.finishAnimView).cancelAnimation()
        }, 580)
    }

    /**
     * Returns the view to the progressing state with 0 shown; the finish animation view is the
     * only child looked up with a null check.
     */
    fun resetProgress() {
        ViewUtils.show(findViewById<TextView>(R.id.progressText))
        ViewUtils.setVisible(findViewById<Button>(R.id.cancelButton), canCancel)
        ViewUtils.hide(findViewById<TextView>(R.id.successSubTitleText))
        findViewById<TextView>(R.id.progessTitleText).text = progressingTitle
        findViewById<TextView>(R.id.progressText).text =
            resources.getString(R.string.red_view_progress_text, 0)
        findViewById<LottieAnimationView>(R.id.finishAnimView)?.let {
            ViewUtils.hide(it)
        }
        findViewById<RoundProgressView>(R.id.progressBar).progress = 0
        ViewUtils.setVisible(findViewById<RoundProgressView>(R.id.progressBar), isShowProgress)
        ViewUtils.setVisible(findViewById<TextView>(R.id.progressText), isShowProgress)
    }

    /**
     * Shows the message as the title, with the finish animation held at its last frame (progress
     * 1.0) instead of played; the cancel button is left unchanged.
     */
    fun showMessage(message: String) {
        ViewUtils.hide(findViewById<TextView>(R.id.progressText))
        findViewById<TextView>(R.id.progessTitleText).text = message
        ViewUtils.show(findViewById<LottieAnimationView>(R.id.finishAnimView))
        findViewById<LottieAnimationView>(R.id.finishAnimView).progress = 1.0f
    }

    /**
     * The text is formatted through a string resource, e.g. 40 fills the placeholder with 40.
     */
    fun updateProgress(progress: Int) {
        if (isShowProgress) {
            findViewById<RoundProgressView>(R.id.progressBar).progress = progress
            findViewById<TextView>(R.id.progressText).text =
                resources.getString(R.string.red_view_progress_text, progress)
        }
    }

    fun setCancelBtnText(text: String) {
        findViewById<Button>(R.id.cancelButton).text = text
    }

    /**
     * 设置进度text下面的子text
     */
    fun setSubTitleText(subTitle: String) {
        findViewById<TextView>(R.id.progressSubTitle).text = subTitle
    }

    /**
     * 设置进度text下面的子text是否可见
     */
    fun setSubTitleVisible(isVisible: Boolean) {
        ViewUtils.setVisible(findViewById<TextView>(R.id.progressSubTitle), isVisible)
    }

    /**
     * 设置标题text的上边距
     */
    fun setTitleMarginTop(topMarginValue: Int) {
        // The value is taken as pixels; left, right and bottom margins are kept, and params that
        // are not margin params are left untouched.
        val titleText = findViewById<TextView>(R.id.progessTitleText)
        val layoutParams = titleText.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(
                layoutParams.leftMargin,
                topMarginValue,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }

    }

}
