/*
 * Adds itself through the window manager as a full-width overlay at the bottom of the screen. The
 * showing flag keeps each addView paired with one removeView, so a repeated show only swaps the
 * texts.
 */
package app.tracker.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.lorvodex.spider.R

/**
 * One event's full text and the server's error text over the app; closing it goes back to the
 * list.
 */
class TrackerDisplayDetailView(
    private val mContext: Context,
    private val mListener: TrackerExchangeListener
) : FrameLayout(mContext) {

    private val mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mParams = overlayParams(WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
    private val mDetailView: TextView
    private val mErrorView: TextView

    @Volatile
    private var showing = false

    init {
        LayoutInflater.from(mContext).inflate(R.layout.tracker_view_detail_layout, this, true)
        mDetailView = findViewById(R.id.tracker_view_detail)
        mErrorView = findViewById(R.id.tracker_view_detail_error)
        // The close button does not call dismiss itself; it goes through the listener with empty
        // texts.
        findViewById<TextView>(R.id.tracker_view_detail_close).setOnClickListener { mListener.showDetail("", "") }
    }

    fun show(detail: String, detailError: String) {
        mDetailView.text = detail
        mErrorView.text = detailError
        // Adding a view that is already attached to the window manager throws. Because of this
        // check, a second show only replaces the texts.
        if (!showing) {
            mWindowManager.addView(this, mParams)
            showing = true
        }
    }

    fun dismiss() {
        // Removing a view that was never added throws, so dismiss does nothing while the view is
        // hidden.
        if (showing) {
            mWindowManager.removeView(this)
            showing = false
        }
    }
}
