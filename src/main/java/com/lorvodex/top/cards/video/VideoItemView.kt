/*
 * Lays out a full-screen video card from separately attached child views and turns horizontal
 * drags over a hot area into seek events. Callers attach the video widget, description, engagement
 * bar, progress and user info, which ConstraintLayout stacks from the bottom up through their ids.
 * onInterceptTouchEvent and onTouchEvent share pointer and drag state: a down in the progress hot
 * area snapshots the playback position, and a horizontal move past touch slop starts a drag that
 * blocks ancestor pagers and swipe-back. Each later move publishes a clamped target on
 * slideTimeSubject until up or cancel publishes completion and reset restores the ancestors.
 * Events reaching onTouchEvent also feed a GestureDetector that forwards single, double, long and
 * continuous taps to mOnClickListener.
 */
package com.lorvodex.top.cards.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.lorvodex.redplayer.widget.RedPageVideoWidget
import com.lorvodex.top.R
import com.lorvodex.top.cards.video.progress.ProgressSlideEvent
import com.lorvodex.top.cards.video.progress.VideoSeekBar
import com.lorvodex.top.index.IndexView
import com.lorvodex.top.index.widget.NestedChildCompat
import xy.utils.ext.show
import com.lorvodex.xhstheme.view.swipeback.SwipeBackLayout
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs

/**
 * The three enable flags and their rects decide what a touch-down does, tested in the order left,
 * right, center.
 */
class VideoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Playback position captured on the down in the progress hot area; every seek target is this
     * value plus an offset proportional to the drag distance.
     */
    private var mInitialVideoPosition: Long = 0
    /**
     * Once true, onInterceptTouchEvent returns true, so later events go to onTouchEvent and
     * children receive a cancel.
     */
    private var mIsDraggingTime = false
    /**
     * Stored in mActivePointerId by reset; moves seen while it is set return false until the next
     * down.
     */
    private val mInvalidPointer = -1
    private var mActivePointerId = 0
    /**
     * When true, isSlideTimeEnable skips the check that a seek bar child exists.
     */
    var isFromProfile: Boolean = false
    /**
     * Last clamped seek target, reported again in SeekCompleteEvent on up or cancel.
     */
    private var seekToPosition: Long = 0
    /**
     * Set when a drag starts and cleared by reset; seek events are only published while it is
     * true.
     */
    private var enableSlideVideoProgress = false
    var onDownTime: Long = 0
    var isSlideCenterForProgressEnable = false
    var isSlideLeftForBackEnable = false
    /**
     * These rects are compared with MotionEvent getX and getY, so they are in this view's own
     * coordinates.
     */
    var swipeBackRect = Rect()
    var swipeCenterRect = Rect()
    var swipeRightRect = Rect()
    var isSlideRightForProfileEnable = false
    /**
     * Lazy without synchronization because touch handling runs on the main thread; kept as Double
     * so it compares directly with the Float offsets.
     */
    private val mTouchSlop by lazy(LazyThreadSafetyMode.NONE) {
        ViewConfiguration.get(context).scaledTouchSlop.toDouble()
    }

    private val mNestedChildCompat by lazy(LazyThreadSafetyMode.NONE) {
        NestedChildCompat(this, 0)
    }

    /**
     * Fed every event that reaches onTouchEvent, so taps are reported even when slide seeking is
     * off.
     */
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mOnClickListener?.onSingleTap(e)
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                mOnClickListener?.onDoubleTap(e)
                return super.onDoubleTap(e)
            }

            override fun onLongPress(e: MotionEvent) {
                mOnClickListener?.onLongPress(e)
            }

            override fun onDown(e: MotionEvent): Boolean {
                val currentTime = System.currentTimeMillis()
                val diff = currentTime - onDownTime
                val timeout = DOUBLE_TAP_TIMEOUT
                // A down that follows the previous one within the double-tap window counts as a continuous tap
                if (diff >= DOUBLE_TAP_MIN_TIME && timeout >= diff) {
                    mOnClickListener?.onContinuousTap(e)
                }
                // Updated on every down, matched or not, so each down is measured against the one
                // just before it; with a 300 ms timeout, downs 150 ms apart fire onContinuousTap,
                // while 20 ms or 400 ms apart do not.
                onDownTime = currentTime
                return super.onDown(e)
            }
        })
    }
    val progressViewId: Int = R.id.videoProgressContainerCl
    val engageViewId: Int = R.id.engages


    /**
     * The description sits 24dp above the engagement bar; the constraint only resolves while a
     * child with id engages is present.
     */
    fun attachDesc(descView: View) {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomToTop = R.id.engages
            startToStart = 0
            endToEnd = 0
            bottomMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics)
                .toInt()
        }
        addView(descView, lp)
    }

    /**
     * Pins the 84dp-tall engagement bar 14dp above the bottom edge; the description constrains
     * itself to this view's id.
     */
    fun attachEngages(engagesView: View) {
        val topMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 84f, Resources.getSystem().displayMetrics).toInt()
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, topMargin).apply {
            bottomToBottom = 0
            endToEnd = 0
            startToStart = 0
            bottomMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics)
                .toInt()
        }
        addView(engagesView, lp)
    }

    /**
     * Places the progress view 88dp above the bottom with 16dp side margins and forces it visible
     * with show().
     */
    fun attachProgress(progressView: View) {
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
            bottomMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 88f, Resources.getSystem().displayMetrics)
                .toInt()
            marginStart = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)
                .toInt()
            marginEnd = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
        }
        addView(progressView, lp)
        progressView.show()
    }

    /**
     * Puts the 26dp-tall user row above the child with id descView; the 24dp goneBottomMargin
     * replaces the 12dp margin when that view is GONE.
     */
    fun attachUserInfo(userInfoView: View) {
        val height = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 26f, Resources.getSystem().displayMetrics).toInt()
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, height).apply {
            bottomToTop = R.id.descView
            startToStart = 0
            bottomMargin =
                TypedValue.applyDimension(COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics).toInt()
            goneBottomMargin = TypedValue.applyDimension(COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics).toInt()
        }
        addView(userInfoView, lp)
    }

    /**
     * Gives the widget the id getVideoWidget looks up, uses 0 sizes so it stretches between the
     * two guidelines, and inserts it at index 0 so it draws beneath every other child.
     */
    fun attachVideoWidget(videoWidget: View) {
        videoWidget.id = R.id.videoWidget
        val lp = LayoutParams(0, 0).apply {
            bottomToTop = R.id.videoBottomGuideLine
            topToBottom = R.id.videoTopGuideLine
            endToEnd = 0
            startToStart = 0
        }
        addView(videoWidget, 0, lp)
    }

    /**
     * Looked up by id on each call, so it is null until attachVideoWidget has run.
     */
    private fun getVideoWidget(): RedPageVideoWidget? {
        return findViewById(R.id.videoWidget)
    }

    private fun getSeekBar(): VideoSeekBar? {
        return findViewById(R.id.videoSeekBar)
    }

    /**
     * Returns 0 when no video widget is attached.
     */
    fun getVideoDuration(): Long {
        return getVideoWidget()?.getDuration() ?: 0L
    }

    fun getVideoView(): RedPageVideoWidget? {
        return getVideoWidget()
    }

    /**
     * Emits DragStartEvent when a drag starts, SeekProgressEvent with target and duration on each
     * move, and SeekCompleteEvent with start and target positions on up or cancel.
     */
    var slideTimeSubject: PublishSubject<ProgressSlideEvent> = PublishSubject.create<ProgressSlideEvent>()

    /**
     * Gates all drag-seek handling in both touch methods; outside the profile case a child with id
     * videoSeekBar must also exist.
     */
    private fun isSlideTimeEnable(): Boolean {
        return if (isFromProfile) {
            isSlideCenterForProgressEnable
        } else {
            isSlideCenterForProgressEnable && getSeekBar() != null
        }
    }

    /**
     * While the text is expanded, every event asks the parent not to intercept, so the expanded
     * text keeps the whole gesture.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isTextExpanded) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun handleTouchToAuthorProfile() {
        if (isFromProfile) {

        }
    }

    /**
     * Ancestors cached by findParent on a down; they stay null when no such ancestor exists, and
     * every use of them is null-safe.
     */
    private var swipeBackLayout: SwipeBackLayout? = null
    private var slideDrawerLayout: IndexView? = null
    private var viewPager: ViewPager? = null
    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * mDownX and mTempY hold the latest pointer position, mDragX and mDragY the down point for the
     * slop test, and mTempX the x where the drag began, used as the seek origin.
     */
    private var mDownX = 0f
    private var mDragX = 0f
    private var mDragY = 0f
    private var mTempX = 0f
    private var mTempY = 0f

    /**
     * Claims the touch from nested scrolling parents, turns full-screen swipe-back off until
     * reset, and records the starting playback position, or 0 without a widget.
     */
    private fun handleTouchTime(event: MotionEvent) {
        mNestedChildCompat.onTouchDown(event)
        mNestedChildCompat.setDisallowIntercept(true)
        swipeBackLayout?.setIsSupportFullScreenBack(false)
        if (isFromProfile) {

        }
        getVideoWidget()?.getCurrentPosition().also {
            this.mInitialVideoPosition = it ?: 0
        }
    }

    private fun handleTouchBack() {
        swipeBackLayout?.isEnabled = true
        swipeBackLayout?.setIsSupportFullScreenBack(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return false
        if (!isSlideTimeEnable()) {
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.actionMasked) {
            // Repeats onTouchEvent's down bookkeeping, because when a child consumes the down
            // onTouchEvent never sees it.
            MotionEvent.ACTION_DOWN -> {
                mActivePointerId = ev.getPointerId(0)
                val actionIndex: Int = ev.findPointerIndex(mActivePointerId)
                if (actionIndex < 0) return false
                mIsDraggingTime = false
                mDownX = ev.getX(actionIndex)
                mDragX = mDownX
                mTempY = ev.getY(actionIndex)
                mDragY = mTempY
                // The hot-area branches are exclusive, so a point inside overlapping rects takes
                // only the first match.
                findParent(this)
                if (isSlideLeftForBackEnable && isTouchInLeftSlideHotArea(
                        mDownX.toInt(),
                        mTempY.toInt()
                    )
                ) {
                    handleTouchToAuthorProfile()
                } else if (isSlideRightForProfileEnable && isTouchInRightSlideHotArea(
                        mDownX.toInt(),
                        mTempY.toInt()
                    )
                ) {
                    handleTouchBack()
                } else if (isSlideCenterForProgressEnable && isTouchInSlideTimeHotArea(
                        mDownX.toInt(),
                        mTempY.toInt()
                    )
                ) {
                    handleTouchTime(ev)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mActivePointerId == mInvalidPointer) return false
                val actionIndex = ev.findPointerIndex(mActivePointerId)
                if (actionIndex < 0) return false
                val downX = ev.getX(actionIndex)
                val downY = ev.getY(actionIndex)
                val offsetX = abs(downX - mDragX)
                val offsetY = abs(downY - mDragY)
                // A drag starts only when horizontal travel from the down point beats both slop
                // and vertical travel and the point is still in the hot area; with an 8px slop,
                // 20px right and 5px down qualifies, 20px right and 30px down does not.
                if (!mIsDraggingTime && offsetX > mTouchSlop && offsetX > offsetY
                    && isSlideCenterForProgressEnable
                    && isTouchInSlideTimeHotArea(downX.toInt(), downY.toInt())
                ) {
                    mIsDraggingTime = true
                    mNestedChildCompat.setDisallowIntercept(true)
                    // Both the pager and the direct parent are told not to intercept, so a
                    // horizontal seek is not taken as a page swipe.
                    viewPager?.requestDisallowInterceptTouchEvent(true)
                    this.parent?.requestDisallowInterceptTouchEvent(true)
                    checkForSlideVideoProgress()
                }
                // mDownX and mTempY track the last seen position; the slop test compares against
                // the original down point held in mDragX and mDragY.
                mDownX = downX
                mTempY = downY
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Completion is only published when a drag actually began; plain taps just reset.
                if (enableSlideVideoProgress && mIsDraggingTime) {
                    notifyTimeSubject(ProgressSlideEvent.SeekCompleteEvent(mInitialVideoPosition, seekToPosition))
                }
                reset()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
            }
        }
        return mIsDraggingTime || super.onInterceptTouchEvent(ev)
    }

    private fun notifyTimeSubject(event: ProgressSlideEvent) {
        slideTimeSubject.onNext(event)
    }


    var isTextExpanded: Boolean = false

    /**
     * If the tracked pointer lifts, tracking moves to index 1 when it was at index 0, otherwise to
     * index 0; lifting an untracked finger changes nothing.
     */
    private fun onSecondaryPointerUp(ev: MotionEvent) {
        val pointerIndex = ev.actionIndex
        val pointerId = ev.getPointerId(pointerIndex)
        if (pointerId == mActivePointerId) {
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            mActivePointerId = ev.getPointerId(newPointerIndex)
        }
    }

    private fun isTouchInSlideTimeHotArea(x: Int, y: Int): Boolean {
        return swipeCenterRect.contains(x, y)
    }

    /**
     * The default rect uses width and height at call time, so it is built from zero size before
     * layout; a 1080x2000px view at density 3 gives x 48 to 1032 and y 1580 to 1880, a band 140dp
     * to 40dp above the bottom.
     */
    fun setSlideTimeEnable(
        enable: Boolean, hotArea: Rect = Rect(
            TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
            height - TypedValue.applyDimension(COMPLEX_UNIT_DIP, 184f - 44f, Resources.getSystem().displayMetrics)
                .toInt(),
            width - TypedValue.applyDimension(COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt(),
            height - TypedValue.applyDimension(COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt()
        )
    ) {
        this.isSlideCenterForProgressEnable = enable
        swipeCenterRect = hotArea
    }

    /**
     * The default is a 50dp strip down the left edge, 150px at density 3, as tall as the view at
     * call time.
     */
    fun setSlideBackEnable(
        enable: Boolean,
        slideBackHotArea: Rect = Rect(
            0,
            0,
            TypedValue.applyDimension(COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
            height
        )
    ) {
        this.isSlideLeftForBackEnable = enable
        swipeBackRect = slideBackHotArea
    }


    /**
     * The default is a 50dp strip down the right edge; at width 1080 and density 3 it spans x 930
     * to 1080.
     */
    fun setSlideRightEnable(
        enable: Boolean, hotArea: Rect = Rect(
            width - TypedValue.applyDimension(COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt(),
            0,
            width,
            height
        )
    ) {
        this.isSlideRightForProfileEnable = enable

        swipeRightRect = hotArea
    }

    private fun isTouchInLeftSlideHotArea(x: Int, y: Int): Boolean {
        return swipeBackRect.contains(x, y)
    }

    private fun isTouchInRightSlideHotArea(x: Int, y: Int): Boolean {
        return swipeRightRect.contains(x, y)
    }


    /**
     * Apart from the early false returns for an untracked pointer, every non-null event ends in
     * true, so this view keeps receiving the gesture's moves; seek handling runs first, then the
     * touch delegate, then the gesture detector.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        if (isSlideTimeEnable()) {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (mActivePointerId == mInvalidPointer) {
                        return false
                    }
                    val index: Int = event.findPointerIndex(mActivePointerId)
                    if (index < 0) {
                        return false
                    }
                    val x = event.getX(index)
                    val y = event.getY(index)
                    val offSetX: Float = abs(x - mDragX)
                    val offSetY: Float = abs(y - mDragY)
                    // Unlike onInterceptTouchEvent, the latest position is stored before the drag
                    // test, so the hot-area check uses this same point.
                    mDownX = x
                    mTempY = y
                    if (!mIsDraggingTime && offSetX > mTouchSlop && offSetX > offSetY && isSlideCenterForProgressEnable && isTouchInSlideTimeHotArea(
                            mDownX.toInt(),
                            mTempY.toInt()
                        )
                    ) {
                        mIsDraggingTime = true
                        mNestedChildCompat.setDisallowIntercept(true)
                        viewPager?.requestDisallowInterceptTouchEvent(true)
                        this.parent?.requestDisallowInterceptTouchEvent(true)
                        checkForSlideVideoProgress()
                    }
                    if (mIsDraggingTime) {
                        val videoWidget = getVideoWidget()
                        if (videoWidget != null && getSeekBar() != null && enableSlideVideoProgress) {
                            // currentPosition is read from getDuration(), so it is the total
                            // length, used to scale the drag and as the upper clamp.
                            val currentPosition = videoWidget.getDuration()
                            // The widget's full width maps to the full duration: width 1000px,
                            // duration 60000 ms, start 10000 ms and a finger 250px right of mTempX
                            // give 10000 + 0.25 * 60000 = 25000 ms; 1000px left gives -50000,
                            // clamped to 0.
                            seekToPosition = (mInitialVideoPosition
                                    + ((mDownX - mTempX) / videoWidget.measuredWidth * currentPosition)).toLong()
                            if (seekToPosition > currentPosition) {
                                seekToPosition = currentPosition
                            } else if (seekToPosition < 0) {
                                seekToPosition = 0
                            }
                            notifyTimeSubject(ProgressSlideEvent.SeekProgressEvent(seekToPosition, currentPosition))
                        }
                    }

                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    if (enableSlideVideoProgress && mIsDraggingTime) {
                        notifyTimeSubject(ProgressSlideEvent.SeekCompleteEvent(mInitialVideoPosition, seekToPosition))
                    }
                    reset()
                }
                // Reached when no child took the down; findParent returns at once only when the
                // swipe-back and drawer layouts are both cached.
                MotionEvent.ACTION_DOWN -> {
                    mActivePointerId = event.getPointerId(0)
                    val actionIndex: Int = event.findPointerIndex(mActivePointerId)
                    if (actionIndex < 0) return false
                    mIsDraggingTime = false
                    mDownX = event.getX(actionIndex)
                    mDragX = mDownX
                    mTempY = event.getY(actionIndex)
                    mDragY = mTempY

                    findParent(this)
                    when {
                        isSlideLeftForBackEnable && isTouchInLeftSlideHotArea(
                            mDownX.toInt(),
                            mTempY.toInt()
                        ) -> {
                            handleTouchToAuthorProfile()
                        }
                        isSlideRightForProfileEnable && isTouchInRightSlideHotArea(
                            mDownX.toInt(),
                            mTempY.toInt()
                        ) -> {
                            handleTouchBack()
                        }
                        isSlideCenterForProgressEnable && isTouchInSlideTimeHotArea(
                            mDownX.toInt(),
                            mTempY.toInt()
                        ) -> {
                            handleTouchTime(event)
                        }
                    }
                }
                // After switching pointers, the slop origin moves to the new finger; mTempX is
                // left alone, so an ongoing seek keeps its origin.
                MotionEvent.ACTION_POINTER_UP -> {
                    onSecondaryPointerUp(event)
                    val index = mActivePointerId
                    if (index == mInvalidPointer) {
                        return false
                    }
                    val currentIndex = event.findPointerIndex(index)
                    if (currentIndex < 0) {
                        return false
                    }
                    mDownX = event.getX(currentIndex)
                    mTempY = event.getY(currentIndex)
                    mDragX = mDownX
                    mDragY = mTempY
                }

            }
        }
        // When the touch delegate handles the event, the gesture detector does not see it.
        if (touchDelegate != null && touchDelegate.onTouchEvent(event)) {
            return true
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Anchors the seek origin where the drag was recognized, not at the down point, so the slop
     * distance is not added to the seek.
     */
    private fun checkForSlideVideoProgress() {
        enableSlideVideoProgress = false
        enableSlideVideoProgress = true
        mTempX = mDownX
        notifyTimeSubject(ProgressSlideEvent.DragStartEvent)
    }


    /**
     * Runs on every up or cancel: returns ancestors to normal interception, re-enables full-screen
     * swipe-back and invalidates the pointer so stray moves are ignored until the next down.
     */
    private fun reset() {
        mActivePointerId = mInvalidPointer
        mIsDraggingTime = false
        enableSlideVideoProgress = false

        viewPager?.requestDisallowInterceptTouchEvent(false)
        parent?.requestDisallowInterceptTouchEvent(false)
        mNestedChildCompat.setDisallowIntercept(false)
        swipeBackLayout?.setIsSupportFullScreenBack(true)
        if (isFromProfile) {

        }
    }

    // Walks up the view hierarchy to find the swipe-back, drawer and pager containers
    private fun findParent(view: Any?) {
        // Otherwise climbs until a parent is not a View, testing each ancestor against all three
        // types, so a match higher up overwrites a nearer one.
        if (swipeBackLayout != null && slideDrawerLayout != null) {
            return
        }
        if (view is View) {
            if (view is SwipeBackLayout) {
                swipeBackLayout = view
            }
            if (view is IndexView) {
                slideDrawerLayout = view
            }
            if (view is ViewPager) {
                viewPager = view
            }
            findParent(view.parent)
        }
    }


    private var hasAddedDoubleClick = false
    /**
     * Receives taps from the gesture detector; taps are dropped while it is null.
     */
    var mOnClickListener: RedPageVideoWidget.ClickListener? = null
    /**
     * Built with the card but added as a child only by showDoubleClickAnim; constrained to all
     * four edges to sit centered, and it hides itself whenever an animation ends.
     */
    private val doubleClickLikeView: LottieAnimationView =
        LottieAnimationView(context).apply {
            id = R.id.videoDoubleClickAnim
            setAnimation("video/like/matrix_video_double_tap_like_animation_lottie.json")
            scale = 1.2f
            val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topToTop = 0
                bottomToBottom = 0
                startToStart = 0
                endToEnd = 0
            }
            layoutParams = lp
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    visibility = View.GONE
                }
            })
        }

    /**
     * Restarts the animation if it is already playing, and calls show() because the end listener
     * leaves the view GONE.
     */
    fun showDoubleClickAnim() {
        if (!hasAddedDoubleClick) {
            addView(doubleClickLikeView)
            hasAddedDoubleClick = true
        }
        if (doubleClickLikeView.isAnimating) {
            doubleClickLikeView.cancelAnimation()
        }
        doubleClickLikeView.playAnimation()
        doubleClickLikeView.show()
    }

    companion object {
        /**
         * Minimum gap in milliseconds between downs for a continuous tap.
         */
        const val DOUBLE_TAP_MIN_TIME = 40
        /**
         * Read once, when the class loads.
         */
        val DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout()
    }
}
