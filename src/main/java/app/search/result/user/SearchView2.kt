package app.search.result.user

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The users tab of the results: a list that tells when it becomes the pager's shown page.
 */
class SearchView2(context: Context) : RecyclerView(context) {

    private val shown = BehaviorSubject.createDefault(false)

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            publishShown()
        }
    }

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun visibleChanges(): Observable<Boolean> = shown.distinctUntilChanged()

    fun isPageShown(): Boolean = shown.value == true

    // Outside a pager the list is shown while attached; in one, while it is the current page.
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
