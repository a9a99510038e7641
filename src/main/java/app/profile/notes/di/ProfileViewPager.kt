/*
 * A pager that first asks `SlideDrawerTouchHelper` whether a nested child takes the gesture, and
 * pages only when it does not.
 */
package app.profile.notes.di

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.ui.music.SlideDrawerTouchHelper

class ProfileViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * The helper is bound to this pager and created on the first intercepted event.
     */
    private val nestedChildCompatLazy by lazy {
        SlideDrawerTouchHelper(this)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A gesture claimed by the nested child is not intercepted for paging
        try {
            val handleTouchEvent = nestedChildCompatLazy.handleTouchEvent(ev)
            return if (handleTouchEvent) {
                false
            } else {
                super.onInterceptTouchEvent(ev)
            }
        } catch (e: Exception) {
            // When the helper or the pager throws, the event is not intercepted and passes on to
            // the children.
            return false
        }
    }
}
