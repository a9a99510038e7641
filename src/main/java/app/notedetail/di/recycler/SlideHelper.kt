package app.notedetail.di.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells the position of the page the list settles on (first shown, or after a slide), once per page change.
 */
class SlideHelper(private val recyclerView: RecyclerView, private val snapHelper: SnapHelper) {

    private val slides = PublishSubject.create<Int>()
    private var current = RecyclerView.NO_POSITION

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) settle(recyclerView)
            }

            // A layout that changes the shown items (the first one too) reports a (0, 0) scroll while idle.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) settle(recyclerView)
            }

            private fun settle(recyclerView: RecyclerView) {
                val manager = recyclerView.layoutManager ?: return
                val snapped = snapHelper.findSnapView(manager) ?: return
                val position = manager.getPosition(snapped)
                if (position != current) {
                    current = position
                    slides.onNext(position)
                }
            }
        })
    }

    fun slideEvents(): Observable<Int> = slides.hide()
}
