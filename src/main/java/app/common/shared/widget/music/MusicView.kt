/*
 * Watches raw touches in dispatchTouchEvent without consuming them. It records where each gesture
 * went down and, when the finger lifts, emits ShowProfile on slideEvents if the gesture was a long
 * enough leftward swipe. Children still receive every event, because the method always passes it
 * on.
 */
package app.common.shared.widget.music

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.core.common.ui.music.MusicControl
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A page that a leftward swipe slides on to the author's profile, when [slideEnabled].
 */
open class MusicView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Off by default; while false, no swipe is reported.
     */
    var slideEnabled = false
    private val slideSubject: PublishSubject<MusicControl.MusicEvent> = PublishSubject.create()
    private var downX = 0f
    private var downY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                // Example: on a page 1080 px wide, the swipe must move left more than 270 px and
                // travel farther horizontally than vertically.
                val dx = ev.x - downX
                // Mostly horizontal, leftward and wider than a quarter of the page.
                if (slideEnabled && dx < -width / 4f && Math.abs(dx) > Math.abs(ev.y - downY)) {
                    slideSubject.onNext(MusicControl.MusicEvent.ShowProfile)
                }
            }
        }
        // Returning the parent's result keeps normal touch handling; the swipe check only
        // observes.
        return super.dispatchTouchEvent(ev)
    }

    fun slideEvents(): Observable<MusicControl.MusicEvent> = slideSubject
}
