package app.ui.music

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Follows the page a snapping list rests on: each time the list settles on another page it emits
 * (the page it left, the page it now shows).
 */
class MediaPageState(recyclerView: RecyclerView, private val snapHelper: SnapHelper) {

    private val slides: PublishSubject<Pair<Int, Int>> = PublishSubject.create()
    private var current = 0

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = getSnapPosition(snapHelper, recyclerView)
                if (position != RecyclerView.NO_POSITION && position != current) {
                    slides.onNext(current to position)
                    current = position
                }
            }
        })
    }

    fun slideEvents(): Observable<Pair<Int, Int>> = slides.hide()
}
