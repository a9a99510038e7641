/*
 * Wraps a horizontal RecyclerView and turns horizontal drags at its scroll edges into a damped
 * offset, but moves nothing on screen itself. addView captures the RecyclerView child.
 * dispatchTouchEvent then tracks raw pointer coordinates across DOWN, MOVE and UP, builds the
 * offset in translateX and publishes each new value on userOperateSubject. While translateX is
 * nonzero, events are swallowed instead of reaching the children. On UP the offset resets,
 * onReleaseSubject fires and the children get a synthetic cancel.
 */
package com.lorvodex.top.knowledge.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class HorizontalFlexibleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Damping factor applied to raw finger movement, so a 50 px drag yields a 20 px offset.
         */
        const val RATIO = 0.4f
    }

    private var horizontalRecyclerView: RecyclerView? = null

    private var moveLeftLimit: Int = 0

    private var lastX = 0f

    private var lastY = 0f

    /**
     * Becomes true after the third move of a gesture, and from then on the parent's intercept
     * permission is left as it is.
     */
    private var consumeMoveEvent = false

    private var moveIndex = 0

    /**
     * Accumulated offset: positive while dragging right at the end of the list, and reset to 0 on
     * release.
     */
    private var translateX = 0f

    private var reboundAnim: ValueAnimator? = null

    /**
     * When false, every event goes straight to the default dispatch and no offset is tracked.
     */
    private var isAllow = true

    /**
     * Emits on each ACTION_UP, provided a RecyclerView is attached and handling is allowed.
     */
    val onReleaseSubject = PublishSubject.create<Unit>()

    private val userOperateSubject = PublishSubject.create<Float>()

    init {
        // ViewGroups skip onDraw by default, and this lets it run.
        setWillNotDraw(false)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        // Routed through the single-argument overload so that a RecyclerView added with params is
        // still captured.
        child.layoutParams = params
        addView(child)
    }

    override fun addView(child: View) {

        if (child is RecyclerView) {
            // If more than one RecyclerView is added, the last one is used.
            horizontalRecyclerView = child
        }
        super.addView(child)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (horizontalRecyclerView == null || !isAllow) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Reset for each gesture so the direction decision below starts fresh.
                moveIndex = 0
                consumeMoveEvent = false
                lastX = ev.rawX
                lastY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {

                // Moves are ignored while a rebound animation is running.
                if (reboundAnim?.isRunning != true) {

                    val moveX = ev.rawX - lastX

                    val moveY = ev.rawY - lastY

                    // During the first three moves, the gesture is claimed from the parent when it
                    // is mostly horizontal and handed back otherwise.
                    if (!consumeMoveEvent) {
                        if (abs(moveX) > abs(moveY)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    moveIndex++

                    if (moveIndex > 2) {
                        consumeMoveEvent = true
                    }

                    // Updated on every move, so moveX is the delta since the previous event, not
                    // since DOWN.
                    lastX = ev.rawX
                    lastY = ev.rawY
                    val realMoveX = moveX * RATIO

                    // A positive delta (finger moving right) and a negative one are handled
                    // separately, and a zero delta changes nothing.
                    horizontalRecyclerView?.let { horizontal ->
                        if (realMoveX > 0) {
                            val layoutManager =
                                horizontal.layoutManager as? LinearLayoutManager
                            val lastVisiblePosition = layoutManager?.findLastVisibleItemPosition() ?: 0

                            val lastView = (horizontal.layoutManager as? LinearLayoutManager)?.findViewByPosition(
                                lastVisiblePosition
                            )
                            // Only when the last item is not the 36dp wide one and it is the adapter's last item
                            val invisibility =
                                lastView?.measuredWidth != TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    36F,
                                    Resources.getSystem().displayMetrics
                                ).toInt() && (horizontal.adapter?.let {
                                    lastVisiblePosition + 1 == it.itemCount
                                } == true)

                            if (invisibility) {
                                // Example: with translateX 8 and a 10 px drag, preTranslate is 12,
                                // which is both published and stored.
                                var preTranslate = realMoveX + translateX
                                if (lastView != null && lastView.measuredWidth == TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        36F,
                                        Resources.getSystem().displayMetrics
                                    ).toInt()
                                ) {
                                    horizontal.adapter?.let { lastVisiblePosition + 1 == it.itemCount }
                                } else {
                                    null
                                }?.apply {
                                    if (this && preTranslate >= 0) {
                                        preTranslate = 0f
                                    }
                                }
                                userOperateSubject.onNext(preTranslate)
                                translateX = preTranslate
                            } else {
                                translateX = 0f
                            }
                        } else if (realMoveX < 0) {
                            // Finger moving left: this acts only when the list cannot scroll
                            // further toward its end, or while a rightward offset is still being
                            // undone.
                            if (!horizontal.canScrollHorizontally(1) || translateX > 0) {
                                var preTranslate = realMoveX + translateX
                                // Clamping to 0 while scrolling is still possible lets a leftward
                                // drag cancel a rightward offset without overshooting.
                                if (preTranslate <= 0 && horizontal.canScrollHorizontally(1)) {
                                    preTranslate = 0f
                                }
                                if (preTranslate >= 0) {
                                    translateX = preTranslate
                                } else {
                                    // The size of a negative offset is capped at moveLeftLimit.
                                    translateX =
                                        -kotlin.math.min(
                                            abs(preTranslate),
                                            moveLeftLimit.toFloat()
                                        )
                                }
                                // The published value is the unclamped sum, which can differ from
                                // the stored translateX.
                                userOperateSubject.onNext(preTranslate)

                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                onReleaseSubject.onNext(Unit)
                // A nonzero offset means the gesture was used for dragging, so the children get
                // ACTION_CANCEL in place of UP and the event is consumed.
                if (translateX != 0f) {
                    translateX = 0f
                    // A copy is sent so that the caller's event stays unchanged, and the copy is
                    // recycled afterwards.
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                    return true
                }
            }
        }
        // While an offset exists, events are consumed here and never reach the children.
        return if (horizontalRecyclerView == null || translateX == 0f) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    fun getUserOperateSubject(): Observable<Float> {
        // hide() exposes the subject as a plain Observable, so callers cannot push values into it.
        return userOperateSubject.hide()
    }

    fun setHorizontalNotAllowed(isAllow: Boolean) {
        // Passing true turns on offset tracking, and false makes dispatch skip it entirely.
        this.isAllow = isAllow
    }
}
