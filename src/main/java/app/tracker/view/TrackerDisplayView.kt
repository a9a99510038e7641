/*
 * Keeps every event in mData and the selected tab's subset in mShown, which is the only list the
 * adapter reads. show rebuilds that subset and then either attaches the window or updates its
 * layout; updateData puts each new event at the top of both lists. trackerStatus records whether
 * the window is attached, so that add, remove and update calls stay paired. overlayParams builds
 * the layout that the display's overlay windows share.
 */
package app.tracker.view

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.spider.R
import com.lorvodex.spider.view.TrackerDisplayItemView

/**
 * The tracker display's main window: the events of one source type (TrackerType), newest first,
 * with a tab for each type and buttons that make it see-through or fold it into the floating
 * counter. Tapping an event opens its full text.
 */
class TrackerDisplayView(
    private val mContext: Context,
    private val mListener: TrackerExchangeListener
) : FrameLayout(mContext) {

    private val mWindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val mParams = overlayParams(WindowManager.LayoutParams.MATCH_PARENT, Gravity.BOTTOM)
    /**
     * Every event received, newest at index 0. It is never filtered, so a tab switch can rebuild
     * the visible list from it.
     */
    private val mData = ArrayList<TrackerData>()
    /**
     * The events in mData whose type equals mTrackerType, kept in the same newest-first order.
     */
    private val mShown = ArrayList<TrackerData>()
    private val mAdapter = HistoryAdapter()
    private val mTabs: List<TrackerDisplayItemView>

    @Volatile
    var trackerStatus = false

    /**
     * The source type listed: a TrackerType's position plus one.
     */
    var mTrackerType = TrackerType.TYPE_MOBILE.ordinal + 1

    init {
        LayoutInflater.from(mContext).inflate(R.layout.tracker_view_display_layout, this, true)
        // Tabs are listed in mobile, RN, H5 order. Each tab passes its index plus one to show, so
        // the third tab shows type 3.
        mTabs = listOf(R.id.tracker_view_tab_mobile, R.id.tracker_view_tab_rn, R.id.tracker_view_tab_h5)
            .mapIndexed { index, id ->
                findViewById<TrackerDisplayItemView>(id).apply { setOnClickListener { show(index + 1) } }
            }
        findViewById<RecyclerView>(R.id.tracker_view_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
        }
        findViewById<View>(R.id.tracker_view_trans).setOnClickListener { mListener.setTrans(true) }
        findViewById<View>(R.id.tracker_view_float).setOnClickListener { mListener.setFloat(true) }
    }

    fun show(displayType: Int) {
        mTrackerType = displayType
        // Only the tab whose index plus one equals displayType is marked selected. A type outside
        // 1..3 selects no tab, yet the list still shows whatever events carry that type.
        mTabs.forEachIndexed { index, tab -> tab.updateSelected(index + 1 == displayType) }
        mShown.clear()
        mShown.addAll(mData.filter { it.type == displayType })
        mAdapter.notifyDataSetChanged()
        // Undoes enterTransMode: full opacity, and flags back to not-focusable only, so the list
        // takes touches again.
        alpha = 1f
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // updateViewLayout on a detached view and addView on an attached one both throw, so
        // trackerStatus decides which call is made.
        if (trackerStatus) {
            mWindowManager.updateViewLayout(this, mParams)
        } else {
            mWindowManager.addView(this, mParams)
            trackerStatus = true
        }
    }

    fun hide() {
        if (trackerStatus) {
            mWindowManager.removeView(this)
            trackerStatus = false
        }
    }

    /**
     * Fades the list and lets touches through to the app below it.
     */
    fun enterTransMode() {
        // Updating the layout of a detached view throws, so trans mode is ignored while the list
        // is hidden.
        if (!trackerStatus) {
            return
        }
        alpha = TRANS_ALPHA
        // With NOT_TOUCHABLE, touches go to whatever window lies beneath the list.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        mWindowManager.updateViewLayout(this, mParams)
    }

    fun updateData(trackerData: TrackerData) {
        // Stored even when another tab is showing, so the event appears once its tab is selected.
        mData.add(0, trackerData)
        if (trackerData.type == mTrackerType) {
            mShown.add(0, trackerData)
            // Only one row is notified, because the new event always goes to the top of mShown.
            mAdapter.notifyItemInserted(0)
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<TrackerViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TrackerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tracker_view_history_item, parent, false)
        )

        override fun getItemCount() = mShown.size

        override fun onBindViewHolder(holder: TrackerViewHolder, position: Int) {
            val data = mShown[position]
            holder.mTvTitle.text = data.action
            holder.mTvTime.text = data.time
            holder.mIvLabel.setImageResource(
                if (data.isSuccess) R.drawable.tracker_view_label_success else R.drawable.tracker_view_label_fail
            )
            // Each bind sets a new listener that captures this row's data, so a recycled holder
            // opens the right event.
            holder.itemView.setOnClickListener { mListener.showDetail(data.content, data.errorMsg) }
        }
    }

    companion object {
        private const val TRANS_ALPHA = 0.3f
    }
}

/**
 * Layout of a tracker display window drawn over other apps, not taking the keyboard.
 */
internal fun overlayParams(width: Int, gravity: Int) = WindowManager.LayoutParams().apply {
    // From Android 8 an app must use TYPE_APPLICATION_OVERLAY to draw over other apps; older
    // versions fall back to the deprecated TYPE_PHONE.
    type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    } else {
        @Suppress("DEPRECATION")
        WindowManager.LayoutParams.TYPE_PHONE
    }
    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    format = PixelFormat.TRANSLUCENT
    this.gravity = gravity
    this.width = width
    // Height always wraps the content, while width and gravity differ per window. For example, the
    // list is full-width at the bottom, and the counter wraps its content at the end, centred
    // vertically.
    height = WindowManager.LayoutParams.WRAP_CONTENT
}
