/*
 * Shows a music title beside a Lottie icon and animates the title's width open and closed.
 * updateMusicState is the entry point: it shows or hides the view, starts or resets the icon, and
 * calls expandTitle when music is playing. expandTitle cuts the title to a prefix about 90dp wide
 * using getFittingTextLength and measureTextWidth, grows the text view to that width, then puts in
 * the full title to scroll as a marquee. collapseTitle shrinks the width to 0 and clears the text.
 * Almost all state lives in the child views looked up by id.
 */
package app.ui.music

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.top.ui.R
import xy.utils.ext.ViewUtils

class MusicTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Attaches the inflated children to this layout, so every later findViewById call resolves
        // against them.
        LayoutInflater.from(context).inflate(R.layout.red_bgm_control_layout, this, true)
        // Posted rather than called directly, so the marquee setup runs on the main thread's queue
        // after construction has finished.
        post {
            setupMarquee()
        }
    }

    /**
     * The width is in dp and is converted to pixels before use; the duration constants are
     * milliseconds per pixel of animated width.
     */
    companion object {
        //最小可以滚动的宽度
        const val MUSIC_CAN_SCROLL_MIN_WIDTH = 90f
        //展开动画每个像素对应的时长
        const val MUSIC_ANIM_OPEN_DURATION = 30L
        //关闭动画每个像素对应的时长
        const val MUSIC_ANIM_CLOSE_DURATION = 30L
    }

    /**
     * lastWord and lastLength form a one-entry cache that getFittingTextLength checks and fills.
     */
    private var lastWord = ""
    private var lastLength = 0
    /**
     * 进行计算，看一下文字多长，然后计算最小宽度是什么时候才能露出，但是又不能一下子太长
     */
    private fun getFittingTextLength(textView: TextView, px: Int, text: String): Int {
        // An empty title gives 0, so expandTitle sets empty text and animates only to the 5dp
        // padding width.
        if (text.isEmpty()) {
            return 0
        }
        if (text == lastWord) {
            return lastLength
        }
        val pxBase = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MUSIC_CAN_SCROLL_MIN_WIDTH, Resources.getSystem().displayMetrics).toInt()
        // Estimates how many characters can never reach the width, so the search skips them. For
        // example, 90dp at density 3 is 270px; with a 42px text size, integer division gives 6, so
        // the first prefix tried has 6 characters.
        val onePxBase = pxBase / findViewById<TextView>(R.id.musicPauseText).textSize.toInt()
        // Returns the first prefix length whose drawn width reaches px. If the start index is
        // already at or past the text length, the loop does not run and the whole title is used.
        for (i in onePxBase until text.length) {
            val subSequence = text.subSequence(0, i).toString()
            val measureTextWidth = measureTextWidth(subSequence, textView)
            if (measureTextWidth >= px) {
                lastLength = i
                return i
            }
        }
        lastLength = text.length
        return text.length
    }

    private fun measureTextWidth(str: String?, textView: TextView): Float {
        val textSize = textView.textSize
        val typeface = textView.typeface
        // 1、判断非null
        if (TextUtils.isEmpty(str)) {
            return 0f
        }
        // 2、设置画笔并设置其文字大小
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        if (typeface != null)
            paint.typeface = typeface
        // 3、计算文字的宽度
        return paint.measureText(str)
    }

    private fun setupMarquee() {
        // The marquee only scrolls while the view is single-line, focusable and selected; a repeat
        // limit of -1 keeps it scrolling indefinitely.
        findViewById<TextView>(R.id.musicPauseText).isSingleLine = true
        findViewById<TextView>(R.id.musicPauseText).ellipsize = TextUtils.TruncateAt.MARQUEE
        findViewById<TextView>(R.id.musicPauseText).marqueeRepeatLimit = -1
        findViewById<TextView>(R.id.musicPauseText).isFocusableInTouchMode = true
        findViewById<TextView>(R.id.musicPauseText).isSelected = true
    }

    fun collapseTitle(musicTitle: String) {
        //重新设定一下padding
        findViewById<TextView>(R.id.musicPauseText).setPadding(findViewById<TextView>(R.id.musicPauseText).paddingLeft, findViewById<TextView>(R.id.musicPauseText).paddingTop, 0, findViewById<TextView>(R.id.musicPauseText).paddingBottom)
        //先把宽度获取回来
        val currentWidth = findViewById<TextView>(R.id.musicPauseText).measuredWidth
        //如果是关闭的话，反向设置
        val animator = ValueAnimator.ofInt(currentWidth, 0)
        // 使用DecelerateInterpolator的减速插值器
        animator.interpolator = DecelerateInterpolator()
        //计算动画播放速度
        animator.setDuration(currentWidth * MUSIC_ANIM_OPEN_DURATION)
        if (animator.duration > 300) {
            animator.setDuration(300)
        }

        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val newWidth = valueAnimator.animatedValue as Int
            findViewById<TextView>(R.id.musicPauseText).width = newWidth
        }
        // 添加监听器来处理动画的开始和结束事件
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The icon is reset to its first frame and stopped as soon as the collapse begins.
                findViewById<LottieAnimationView>(R.id.musicPauseAnim).progress = 0f
                findViewById<LottieAnimationView>(R.id.musicPauseAnim).pauseAnimation()
            }
            override fun onAnimationEnd(animation: Animator) {
                // The text is cleared only when the animation ends, so the title stays visible
                // while it shrinks.
                findViewById<TextView>(R.id.musicPauseText).text = ""
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 启动动画
        animator.start()
    }

    fun expandTitle(musicTitle: String) {
        //重新设定一下padding
        findViewById<TextView>(R.id.musicPauseText).setPadding(findViewById<TextView>(R.id.musicPauseText).paddingLeft, findViewById<TextView>(R.id.musicPauseText).paddingTop, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt(), findViewById<TextView>(R.id.musicPauseText).paddingBottom)
        val textLength = getFittingTextLength(
            findViewById<TextView>(R.id.musicPauseText),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MUSIC_CAN_SCROLL_MIN_WIDTH, Resources.getSystem().displayMetrics).toInt(),
            musicTitle
        )
        // Only the prefix is shown while the view grows, so the text does not reflow while the
        // width is changing.
        findViewById<TextView>(R.id.musicPauseText).text = musicTitle.subSequence(0, textLength)
        val lastWidth = measureTextWidth(findViewById<TextView>(R.id.musicPauseText).text.toString(), findViewById(R.id.musicPauseText)).toInt() + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
        //如果是打开的话，那就是小到大设置
        //先把宽度获取回来
        val currentWidth = findViewById<TextView>(R.id.musicPauseText).measuredWidth
        // Grows from the current width toward the prefix width plus 5dp, using the same
        // 30ms-per-pixel, 300ms cap as collapseTitle.
        val animator = ValueAnimator.ofInt(currentWidth, lastWidth)
        // 使用AccelerateInterpolator的加速插值器
        animator.interpolator = AccelerateInterpolator()
        //计算动画播放速度
        animator.setDuration(lastWidth * MUSIC_ANIM_OPEN_DURATION)
        if (animator.duration > 300) {
            animator.setDuration(300)
        }
        // 更新动画，这里可以根据需要进行微调
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val newWidth = valueAnimator.animatedValue as Int
            //只用设定一下宽度就行了
            findViewById<TextView>(R.id.musicPauseText).width = newWidth
        }
        // 添加监听器来处理动画的开始和结束事件
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                //结束的时候显示完整标题
                findViewById<TextView>(R.id.musicPauseText).text = musicTitle
                findViewById<LottieAnimationView>(R.id.musicPauseAnim).playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 启动动画
        animator.start()
    }

    fun updateMusicState(isShow: Boolean, isPlayingMusic: Boolean, musicTitle: String) {
        // The 5dp right padding is set first on every call; the branches below zero it again in
        // the hide and not-playing cases.
        findViewById<TextView>(R.id.musicPauseText).setPadding(findViewById<TextView>(R.id.musicPauseText).paddingLeft, findViewById<TextView>(R.id.musicPauseText).paddingTop, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt(), findViewById<TextView>(R.id.musicPauseText).paddingBottom)
        if (isShow) {
            if (visibility != View.VISIBLE) {
                ViewUtils.show(this)
            }
            // If isPlayingMusic is false, the not-playing branch below undoes this, leaving the
            // icon visible but paused at frame 0.
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).playAnimation()
            if (isPlayingMusic) {
                expandTitle(musicTitle)
            }
        } else {
            ViewUtils.hide(this)
            findViewById<TextView>(R.id.musicPauseText).setPadding(findViewById<TextView>(R.id.musicPauseText).paddingLeft, findViewById<TextView>(R.id.musicPauseText).paddingTop, 0, findViewById<TextView>(R.id.musicPauseText).paddingBottom)
            findViewById<TextView>(R.id.musicPauseText).text = ""
            findViewById<TextView>(R.id.musicPauseText).width = 0
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).progress = 0f
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).pauseAnimation()
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).cancelAnimation()
        }

        // This second check runs after the show or hide branch. Showing with no music still ends
        // with empty text, zero width and a stopped icon.
        if (isPlayingMusic) {
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).playAnimation()
        } else {
            findViewById<TextView>(R.id.musicPauseText).setPadding(findViewById<TextView>(R.id.musicPauseText).paddingLeft, findViewById<TextView>(R.id.musicPauseText).paddingTop, 0, findViewById<TextView>(R.id.musicPauseText).paddingBottom)
            findViewById<TextView>(R.id.musicPauseText).text = ""
            findViewById<TextView>(R.id.musicPauseText).width = 0
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).progress = 0f
            findViewById<LottieAnimationView>(R.id.musicPauseAnim).pauseAnimation()
        }
    }

    fun resizeAnimIcon() {
        val layoutParams = findViewById<LottieAnimationView>(R.id.musicPauseAnim).layoutParams
        // Makes the icon a 28dp square by setting its width equal to the converted height.
        layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics).toInt()
        layoutParams.width = layoutParams.height
        findViewById<LottieAnimationView>(R.id.musicPauseAnim).layoutParams = layoutParams
    }
}
