package lib.core.media.widget.utils

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.ScrollView

/** A scroll view holding the capture controls; a click right after a scroll is not taken as a click. */
class ParentScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        lastScrollAt = SystemClock.uptimeMillis()
    }

    companion object {
        private var lastScrollAt = 0L

        fun isClickAllowed(window: Long) = lastScrollAt == 0L || SystemClock.uptimeMillis() - lastScrollAt >= window
    }
}
