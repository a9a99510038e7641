/*
 * A draggable overlay window for tracker logs. show() adds it to the WindowManager at the right
 * edge, halfway down the screen, and dismiss() removes it, with floatStatus making each run only
 * once. Touch events drive the position: down records the finger's offsets, each move updates the
 * window's x/y, and up either reports a tap to the listener or animates the window to the nearest
 * side. Both the drag and the animation write to the same mParams.
 */
package app.tracker.view

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import xy.utils.device.DisplayUtils
import com.lorvodex.spider.R
import kotlin.math.abs

/**
 * 埋点日志悬浮框
 */
class FloatingTrackerView(
    private val mContext: Context,
    private val mExchangeListener: TrackerExchangeListener
) : FrameLayout(mContext) {
    private val mWindowManager: WindowManager by lazy {
        mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Kept so a new touch or dismiss() can cancel it before its update listener moves the window
     * again.
     */
    private var mAnimator: ValueAnimator? = null

    private val mParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }

    // 当前悬浮窗显示状态
    @Volatile
    var floatStatus = false

    /**
     * Latest pointer position on screen, with the status bar height taken off y; set on down and
     * on each move.
     */
    private var mXInScreen = 0f
    private var mYInScreen = 0f

    /**
     * The touch point inside the view at down; subtracting it keeps the same spot of the view
     * under the finger.
     */
    private var mXInView = 0f
    private var mYInView = 0f

    /**
     * Raw down position, compared on up to tell a tap from a drag.
     */
    private var mXDownInScreen = 0f
    private var mYDownInScreen = 0f

    init {
        initView()
    }

    private fun initView() {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        LayoutInflater.from(mContext).inflate(R.layout.tracker_view_float_layout, this, true)
        isClickable = true
    }

    /**
     * Snaps horizontally to whichever side holds the finger, at a speed where a full screen width
     * takes 800 ms. E.g. width 1080, mXInScreen 900, mXInView 40: start 860, end 1080, duration
     * 220*800/1080 = 162 ms.
     */
    private fun animateToEdge() {
        val start = mXInScreen - mXInView
        val screenWidth = mWindowManager.defaultDisplay?.width ?: 0
        val end = if (mXInScreen > screenWidth / 2) screenWidth.toFloat() else 0f
        val duration = abs(start - end).toLong() * 800 / screenWidth
        mAnimator = ValueAnimator.ofFloat(start, end).setDuration(duration)
        mAnimator?.interpolator = LinearInterpolator()
        mAnimator?.addUpdateListener {
            val newX = it.animatedValue as Float
            mParams.x = newX.toInt()
            mWindowManager.updateViewLayout(this@FloatingTrackerView, mParams)
        }
        mAnimator?.start()
    }

    private fun updatePosition() {
        mParams.x = (mXInScreen - mXInView).toInt()
        mParams.y = (mYInScreen - mYInView).toInt()
        mWindowManager.updateViewLayout(this@FloatingTrackerView, mParams)
    }

    /**
     * Cancels the animation before removing the view, so its listener does not update a view that
     * is no longer in the window.
     */
    fun dismiss(){
        if (floatStatus) {
            mAnimator?.cancel()
            mWindowManager.removeView(this)
            floatStatus = false
        }
    }


    fun show() {
        if (floatStatus) {
            return
        }
        floatStatus = true
        //设置可以显示在状态栏上
        val screenWidth = mWindowManager.defaultDisplay?.width
        val screenHeight = mWindowManager.defaultDisplay?.height
        // Overlay window type depends on the API level: TYPE_APPLICATION_OVERLAY from O on,
        // TYPE_PHONE before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE
        }
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        //设置透明
        mParams.format = 1
        //以左上角为对齐基准
        mParams.gravity = Gravity.TOP or Gravity.START
        //以屏幕左上角为原点，设置x、y初始值
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // A missing display gives 0 for both coordinates.
        mParams.x = screenWidth ?: 0
        mParams.y = screenHeight?.div(2)?.times(1) ?: 0
        mParams.windowAnimations = android.R.style.Animation_Toast
        mWindowManager.addView(this, mParams)
        val numView = findViewById<TextView>(R.id.mTrackerNumView)
        numView.text = "切换"
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A running snap is stopped so it does not fight the drag for mParams.
                val animatorExist = mAnimator?.isRunning ?: false
                val animatorStart = mAnimator?.isStarted ?: false
                if (animatorExist || animatorStart) {
                    mAnimator?.cancel()
                }
                mXInView = event.x
                mYInView = event.y
                mXDownInScreen = event.rawX
                mYDownInScreen = event.rawY
                mXInScreen = event.rawX
                mYInScreen = event.rawY - DisplayUtils.getStatusBarHeight(mContext)
            }
            MotionEvent.ACTION_MOVE -> {
                mXInScreen = event.rawX
                mYInScreen = event.rawY - DisplayUtils.getStatusBarHeight(mContext)
                updatePosition()
            }
            // Exact equality is required, so a move of even one pixel counts as a drag and snaps
            // to the edge instead of calling onExchange.
            MotionEvent.ACTION_UP -> {
                // 未发生拖动时视为点击
                if (mXDownInScreen == event.rawX && mYDownInScreen == event.rawY) {
                    mExchangeListener.onExchange(false)
                } else {
                    animateToEdge()
                }
            }
        }
        // Consumes every event so move and up keep arriving after down.
        return true
    }
}
