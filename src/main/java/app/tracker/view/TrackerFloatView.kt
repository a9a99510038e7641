package app.tracker.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.spider.R

/**
 * The floating counter the event list folds into: how many events of the listed type came in
 * since; tapping it opens the list again.
 */
class TrackerFloatView(
    private val mContext: Context,
    private val mListener: TrackerExchangeListener
) : FrameLayout(mContext) {

    private val mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mParams = overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)
    private val mNumView: TextView
    private var mCount = 0

    @Volatile
    var floatStatus = false

    init {
        LayoutInflater.from(mContext).inflate(R.layout.tracker_view_float_layout, this, true)
        mNumView = findViewById(R.id.mTrackerNumView)
        setOnClickListener { mListener.setFloat(false) }
    }

    /**
     * Puts the counter on screen, counting from zero.
     */
    fun updatePosition() {
        if (floatStatus) {
            return
        }
        mCount = 0
        mNumView.text = mCount.toString()
        mWindowManager.addView(this, mParams)
        floatStatus = true
    }

    /**
     * Takes the counter off screen.
     */
    fun initView() {
        if (floatStatus) {
            mWindowManager.removeView(this)
            floatStatus = false
        }
    }

    fun refresh() {
        mCount++
        mNumView.text = mCount.toString()
    }
}
