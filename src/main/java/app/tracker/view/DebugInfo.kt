/*
 * Coordinates four lazily built tracker views so one presentation mode shows at a time: the main
 * display, a floating view, an exchange overlay and a detail view. The views call back through the
 * TrackerExchangeListener methods, which hide one view and show another, while updateTrackerData,
 * stopAll and setDisplayType are called from outside. A single shared instance is obtained through
 * obtain.
 */
package app.tracker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

/**
 * 控制需要显示的Debug类型
 */
@SuppressLint("StaticFieldLeak")
class DebugInfo private constructor(context: Context) : TrackerExchangeListener {

    /**
     * Each view is built on first access with this object as its listener, so even reading a
     * status flag in stopAll may construct the view.
     */
    private val mTrackerDisplayView: TrackerDisplayView by lazy {
        TrackerDisplayView(context, this)
    }

    private val mTrackerFloatView: TrackerFloatView by lazy {
        TrackerFloatView(context, this)
    }

    private val mTrackerExchangeView: FloatingTrackerView by lazy {
        FloatingTrackerView(context, this)
    }

    private val mTrackerDetailView: TrackerDisplayDetailView by lazy {
        TrackerDisplayDetailView(context, this)
    }

    /**
     * Leaving trans mode hides and re-shows the display view with its stored mTrackerType,
     * restoring the type shown before.
     */
    override fun setTrans(isTrans: Boolean) {
        if (isTrans) {
            mTrackerExchangeView.show()
            mTrackerDisplayView.enterTransMode()
        } else {
            mTrackerExchangeView.dismiss()
            mTrackerDisplayView.hide()
            mTrackerDisplayView.show(mTrackerDisplayView.mTrackerType)
        }
    }

    override fun setFloat(isFloat: Boolean) {
        if (isFloat) {
            mTrackerDisplayView.hide()
            mTrackerFloatView.updatePosition()
        } else {
            mTrackerFloatView.initView()
            mTrackerDisplayView.show(mTrackerDisplayView.mTrackerType)
        }
    }

    /**
     * An empty detail string closes the detail view and returns to the display view; otherwise the
     * detail view replaces it.
     */
    override fun showDetail(detail: String, detailError: String) {
        if (TextUtils.isEmpty(detail)) {
            mTrackerDetailView.dismiss()
            mTrackerDisplayView.show(mTrackerDisplayView.mTrackerType)
        } else {
            mTrackerDisplayView.hide()
            mTrackerDetailView.show(detail, detailError)
        }
    }

    /**
     * 业务数据的更新入口
     */
    fun updateTrackerData(trackerData: TrackerData) {
        // The floating view refreshes only when it is showing and the data's type matches the
        // displayed type; the display view receives every update.
        if (mTrackerFloatView.floatStatus &&
            trackerData.getType() == mTrackerDisplayView.mTrackerType
        ) {
            mTrackerFloatView.refresh()
            trackerData.setFloatShowing(true)
        }
        mTrackerDisplayView.updateData(trackerData)
    }

    fun stopAll() {
        if (mTrackerDisplayView.trackerStatus) {
            mTrackerDisplayView.hide()
        }
        if (mTrackerFloatView.floatStatus) {
            mTrackerFloatView.initView()
        }
        if (mTrackerExchangeView.floatStatus) {
            mTrackerExchangeView.dismiss()
        }
    }

    /**
     * 更改要显示的Debug类型
     */
    fun setDisplayType(displayType: Int) {
        // Floating and exchange views are reset before switching, so the new type appears in the
        // display view alone.
        if (mTrackerFloatView.floatStatus) {
            mTrackerFloatView.initView()
        }
        if (mTrackerExchangeView.floatStatus) {
            mTrackerExchangeView.dismiss()
        }
        mTrackerDisplayView.show(displayType)
    }

    companion object {

        private var sInstance: DebugInfo? = null

        fun obtain(context: Context): DebugInfo {
            // Double-checked creation under the class lock; passing the application context keeps
            // the singleton from holding an Activity.
            if (sInstance == null) {
                synchronized(DebugInfo::class.java) {
                    if (sInstance == null) {
                        sInstance = DebugInfo(context.applicationContext)
                    }
                }
            }
            return sInstance ?: DebugInfo(context.applicationContext)
        }
    }
}
