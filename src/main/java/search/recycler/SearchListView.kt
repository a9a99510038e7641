/*
 * A RecyclerView that reports whether it is the shown page: attached to the window and, when its
 * parent is a ViewPager with an adapter, at the pager's current item. The value is recomputed on
 * attach and on each page selection, and set to false on detach. Subscribers see only changes.
 */
package search.recycler

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The notes tab of the results: a list that tells when it becomes the pager's shown page, the
 * moment its notes are loaded for a new keyword.
 */
class SearchListView(context: Context) : RecyclerView(context) {

    /**
     * Starts false and keeps the latest value, so both isPageShown and a late subscriber see the
     * current state.
     */
    private val shown = BehaviorSubject.createDefault(false)

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            publishShown()
        }
    }

    fun loadStateChanges(): Observable<Boolean> = shown.distinctUntilChanged()

    fun isPageShown(): Boolean = shown.value == true

    private fun publishShown() {
        val pager = parent as? ViewPager
        val pagerAdapter = pager?.adapter
        shown.onNext(
            if (pager == null || pagerAdapter == null) isAttachedToWindow
            else isAttachedToWindow && pagerAdapter.getItemPosition(this) == pager.currentItem
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewPager)?.addOnPageChangeListener(pageListener)
        publishShown()
    }

    override fun onDetachedFromWindow() {
        (parent as? ViewPager)?.removeOnPageChangeListener(pageListener)
        super.onDetachedFromWindow()
        shown.onNext(false)
    }
}
