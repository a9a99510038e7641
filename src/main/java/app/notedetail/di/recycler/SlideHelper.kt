package app.notedetail.di.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Tells the position of the page the list settles on after a slide, once per page change.
 */
class SlideHelper(private val recyclerView: RecyclerView, private val snapHelper: SnapHelper) {

    private val slides = PublishSubject.create<Int>()
    private var current = RecyclerView.NO_POSITION

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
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
