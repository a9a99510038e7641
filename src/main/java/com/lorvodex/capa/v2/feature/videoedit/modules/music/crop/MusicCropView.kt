/*
 * Turns touches on a frame layout into two event streams, one when a gesture starts and one when
 * it ends or is cancelled, and leaves normal touch handling to the parent class.
 */
package com.lorvodex.capa.v2.feature.videoedit.modules.music.crop

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The music crop's view; tells when a touch on it starts and ends. */
class MusicCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val dragStart = PublishSubject.create<Unit>()
    private val dragEnd = PublishSubject.create<Unit>()

    /**
     * hide() hands out a read-only stream, so callers can listen but cannot push events into the
     * subject.
     */
    fun dragStartObservable(): Observable<Unit> = dragStart.hide()

    fun dragEndObservable(): Observable<Unit> = dragEnd.hide()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // Runs in dispatch before super, so listeners hear of the gesture before any child
            // handles it.
            MotionEvent.ACTION_DOWN -> dragStart.onNext(Unit)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragEnd.onNext(Unit)
        }
        return super.dispatchTouchEvent(ev)
    }
}
