/*
 * A horizontally scrolling strip of video thumbnails that serves as a TimeLineView2. A
 * VideoRetriever delivers bitmaps through onThumbnailReady, and each becomes a square ImageView in
 * framesLayout. Once markRetrieved is called, applyRightPadding and onLayoutReady add colored
 * padding views at both ends. Scroll changes go to a listener that, by default, forwards every
 * eleventh callback to the TrimmerListener. A main-thread message delayed by 200 ms reports when
 * scrolling stops. The videoRetriever must be set before retrieveThumbnails does anything, and
 * resetRetrieveState re-arms retrieval and both padding flags.
 */
package com.lorvodex.capa.v2.feature.crop.video.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import com.lorvodex.capa.lib.R

import kotlinx.android.synthetic.main.capa_cut_image_scroll_view.view.*

import lib.common.editor.feature.crop.video.widget.timeline.TimeLineView2
import lib.core.editor.feature.video.crop.page.trimmer.TrimmerListener
import lib.core.editor.feature.video.crop.page.trimmer.VideoRetriever

import ui.toast.ToastUtils

/**
 * 横向滑动的视频预览
 */
class VideoKeyFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), TimeLineView2 {
    var videoRetriever: VideoRetriever? = null
    private var isScrollable: Boolean = true
    private var hasRetrieved = false

    var thumbList: MutableList<Bitmap>? = null
    private var onScrollListener: OnTimeLineScrollListener? = null
    private var realThumbnailCount = 0f
    private var hasAlreadyInitView = false
    private var hasSetRightPadding = false
    private var hasSetLeftPadding = false
    /**
     * Setting this calls applyRightPadding, which adds padding views only after markRetrieved has
     * run. Assigning it earlier just stores the width.
     */
    var scrollPadding = 0
        set(value) {
            field = value
            applyRightPadding()
        }
    var isFling = false

    var videoPlayTimeListener: TrimmerListener? = null
    private var cropStartTime: Long = 0
    /**
     * 滚动回调计数
     */
    var scrollCallbackCount: Long = 0
    /**
     * 背景框的高度
     */
    var paddingHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        48f,
        Resources.getSystem().displayMetrics
    ).toInt()
    /**
     * This is the message code that the handler treats as a scroll stop.
     */
    val scrollStopped = 1
    var itemBgColor = Color.BLACK

    init {
        initView()
        readAttributes(context, attrs)
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == scrollStopped) {
                onScrollListener?.onScrollStopped()
            }
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // Attributes are read only when attrs is non-null. Without them, itemBgColor stays
            // Color.BLACK.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CapaVideoKeyFrameView)

            itemBgColor = typedArray.getColor(R.styleable.CapaVideoKeyFrameView_capa_key_frame_bg,
                context.resources.getColor(R.color.xhsTheme_colorBlack))

            typedArray.recycle()
        }
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.capa_cut_image_scroll_view, this)

        thumbList = ArrayList()
        onScrollListener = object : OnTimeLineScrollListener {
            override fun onScrolled(scrollX: Int) {
                // The count resets to 0 each time it passes 10, so only every eleventh scroll
                // change reaches onScrollStart.
                scrollCallbackCount++
                if(scrollCallbackCount > 10) {
                    videoPlayTimeListener?.onScrollStart(scrollX)
                    scrollCallbackCount = 0
                }
            }

            override fun onScrollStopped() {
                videoPlayTimeListener?.onScrollStop()
            }
        }
    }

    /**
     * 添加缩略图
     */
    private fun addThumbnail(bitmap: Bitmap?, viewIndex: Int) {
        if (bitmap == null) {
            ToastUtils.showNormalCenter(context.getString(R.string.capa_cut_image_scroll_view_cover_error_tip))
            return
        }
        thumbList?.add(bitmap)

        // An existing child at viewIndex is reused, so a repeated index only swaps the bitmap and
        // returns at the next check without adding a view.
        val imageView = (framesLayout.getChildAt(viewIndex) as? ImageView)
                ?: ImageView(context)
        imageView.setImageBitmap(bitmap)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (framesLayout.getChildAt(viewIndex) != null) {
            return
        }

        // Tiles are square, with the side taken from the bitmap's shorter edge. For example, a
        // 320x180 frame gives a 180x180 tile.
        val width = Math.min(bitmap.width, bitmap.height)
        // The first tile is narrowed when realThumbnailCount has a fractional part. For example,
        // with 5.5 the width is 5.5 % 5 = 0.5 of the side, so a 180 side gives a 90-pixel first
        // tile.
        if (framesLayout != null &&
                framesLayout.childCount == 0 &&
                realThumbnailCount % 1 != 0f
        ) {
            //对于第一个view,需要矫正其宽度
            framesLayout?.addView(
                    imageView, (width *
                    (realThumbnailCount % Math.floor(realThumbnailCount.toDouble()))).toInt(), width
            )
        } else {
            framesLayout?.addView(imageView, width, width)
        }
    }

    /**
     * 在指定位置添加padding view
     */
    private fun setViewPadding(index: Int) {
        // A zero padding width adds no view at all.
        if (scrollPadding == 0) {
            return
        }
        val addView = View(context)
        val layoutParams =
            LinearLayout.LayoutParams(scrollPadding, paddingHeight)
        addView.setBackgroundColor(itemBgColor)
        framesLayout?.addView(addView, index, layoutParams)
    }

    override fun onThumbnailReady(thumbnail: Bitmap, index: Int) {
        addThumbnail(thumbnail, index)
    }

    override fun markRetrieved() {
        hasAlreadyInitView = true
    }

    override fun onLayoutReady() {
        // Posting defers the work until after the current layout pass, when framesLayout's
        // children are in place.
        post(Runnable {
            if (!hasSetRightPadding && scrollPadding != 0) {
                hasSetRightPadding = true
                setViewPadding(framesLayout.childCount)
            }
            // init start time
            if (cropStartTime != 0L) {
                videoRetriever?.let {
                    val timePerPixel = it.timePerPixel()
                    // The start time is divided by time per pixel to get the scroll offset,
                    // truncated by Long division. For example, 3000 with 10 per pixel scrolls to x
                    // = 300.
                    val curScrollX = cropStartTime / timePerPixel
                    smoothScrollTo(curScrollX.toInt(), 0)
                }

            }
        })
    }

    override fun applyRightPadding() {
        // Index 0 inserts the left padding view before all frames, once they are all in (a view
        // put in before would take a frame's index). The right one is added here only if
        // onLayoutReady has not added it yet.
        if (!hasAlreadyInitView) return
        if (!hasSetLeftPadding && scrollPadding != 0) {
            hasSetLeftPadding = true
            setViewPadding(0)
        }
        if (hasAlreadyInitView && !hasSetRightPadding && scrollPadding != 0) {
            hasSetRightPadding = true
            setViewPadding(framesLayout.childCount)
        }
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun fling(velocityX: Int) {
        super.fling(velocityX)
        // The flag is set after super.fling has started the fling.
        isFling = true
    }

    /**
     * Clearing these flags lets retrieveThumbnails start again and lets both padding views be
     * added anew.
     */
    fun resetRetrieveState() {
        hasRetrieved = false
        hasAlreadyInitView = false
        hasSetRightPadding = false
        hasSetLeftPadding = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending scroll-stop messages are dropped so the listener is not called after the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While scrolling is disabled, touches are never intercepted from children.
        return isScrollable && super.onInterceptTouchEvent(ev)

    }

    override fun onScrollChanged(
        l: Int,
        t: Int,
        oldl: Int,
        oldt: Int
    ) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScrolled(l)
        handler.removeCallbacksAndMessages(null)
        // Each scroll change cancels the pending message and posts a new one. The stop callback
        // therefore fires only 200 ms after the last change.
        handler.sendEmptyMessageDelayed(
            scrollStopped,
            200
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is gated by isScrollable. Later events of a gesture still reach the
        // scroll view.
        return if (ev.action != MotionEvent.ACTION_DOWN) {
            super.onTouchEvent(ev)
        } else isScrollable && super.onTouchEvent(ev)

    }

    fun setOnTimeLineScrollListener(onScrollListener: OnTimeLineScrollListener) {
        this.onScrollListener = onScrollListener
    }

    interface OnTimeLineScrollListener {
        /**
         * @param scrollX 当前横向滚动位置
         */
        fun onScrolled(scrollX: Int)

        fun onScrollStopped()
    }

    fun retrieveThumbnails() {
        // Retrieval runs at most once until resetRetrieveState, and only when a retriever has been
        // set.
        if (!hasRetrieved) {
            if (videoRetriever != null) {
                hasRetrieved = true
                // Old frames and padding views are removed so that new thumbnails fill indices
                // from 0.
                framesLayout?.removeAllViews()
                videoRetriever?.startRetrieve()
            }
        }
    }

    fun setCropStartTime(cropStartTime: Long) {
        this.cropStartTime = cropStartTime
    }

    fun setScrollingEnabled(enabled: Boolean) {
        this.isScrollable = enabled
    }

}
