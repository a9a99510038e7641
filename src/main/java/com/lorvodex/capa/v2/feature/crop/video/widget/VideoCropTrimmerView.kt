/*
 * Shows a scrollable thumbnail strip for choosing where a video crop starts, and turns scroll
 * offsets into times for the presenter. The presenter must be set before createVideoRetriever is
 * called. That call builds the retriever that supplies both the thumbnails and the time-per-pixel
 * scale. Until the retriever exists, every scroll maps to time 0 and playback updates are ignored.
 * Scroll start and stop events from the strip are reported both relative to the crop and offset by
 * the video's start time. Playback positions are turned back into a pixel offset from curStartTime
 * for the key frame mask.
 */
package com.lorvodex.capa.v2.feature.crop.video.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_video_crop_trimmer.view.*
import lib.core.editor.feature.video.crop.page.TrimmerPresenter
import lib.core.editor.feature.video.crop.page.trimmer.RetrieverState
import lib.core.editor.feature.video.crop.page.trimmer.TrimmerListener
import lib.core.editor.feature.video.crop.page.trimmer.TrimmerVideoRetriever
import lib.core.editor.feature.video.crop.page.trimmer.VideoPlayTimeListener
import lib.core.editor.feature.video.crop.page.trimmer.VideoRetriever
import video.thumbnail.ThumbnailRetriever
import skin.utils.SkinResourceUtils

class VideoCropTrimmerView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), TrimmerListener, VideoPlayTimeListener {

    lateinit var presenter: TrimmerPresenter
    /**
     * Fixed crop window width of 239dp converted to pixels, handed to the retriever to size the
     * strip.
     */
    private val CROP_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 239f, Resources.getSystem().displayMetrics).toInt()

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()

    /***
     * 左右两边的空白区域
     */
    private var leftPadding = 0
    private var rightPadding = 0

    var editorRetriever: ThumbnailRetriever? = null
    private var videoRetriever: VideoRetriever? = null

    private var curPlayPos: Long = 0
    /**
     * cur start time
     */
    var curStartTime: Long = 0

    /**
     * When editorRetriever is null, the strip is given a null retriever but is still asked to load
     * thumbnails.
     */
    fun createVideoRetriever() {
        videoRetriever = editorRetriever?.let {
            val maxVideoCropDuration = presenter.videoDuration

            TrimmerVideoRetriever(
                editorRetriever = it,
                maxVideoCropDuration = maxVideoCropDuration,
                videoStartTime = presenter.videoStartTime(),
                cropWidth = CROP_WIDTH,
                trimmerView = trimmerScrollView,
                state = RetrieverState(),
                videoPath = presenter.videoPath()
            )
        }

        trimmerScrollView.videoRetriever = videoRetriever
        trimmerScrollView.retrieveThumbnails()
    }

    /**
     * 裁剪开始时间是否被修改过
     */
    var hasChangeCropTime: Boolean = false

    init {
        initView(context)

        linePaint.color = SkinResourceUtils.getSkinColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhitePatch1)
        linePaint.strokeWidth = lineWidth.toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND
    }

    // 滚动位置对应的时间加上视频起始时间
    private fun scrollXToAbsoluteTime(scrollX: Int): Long {
        return scrollXToTime(scrollX) + presenter.videoStartTime()
    }

    private fun scrollXToTime(scrollX: Int): Long {
        // For example, scrollX 100 at 50 per pixel gives 5000; before a retriever exists the
        // result is 0.
        return videoRetriever?.let { (scrollX * it.timePerPixel()).toLong() } ?: 0
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.capa_video_crop_trimmer, this, true)
        trimmerScrollView.videoPlayTimeListener = this
    }

    override fun onPlayPositionChanged(position: Long) {
        videoRetriever?.let {
            val absoluteTime = position - curStartTime
            val timePerPixel = it.timePerPixel()
            // Maps playback back to pixels: position 7000 with curStartTime 5000 at 50 per pixel
            // puts the marker 40 pixels into the strip.
            curPlayPos = (absoluteTime / timePerPixel).toLong()
            keyFrameMaskView.invalidate()
            keyFrameMaskView.setCurPlayPos(curPlayPos)
        }
    }

    override fun onScrollStop() {
        val cur = scrollXToTime(trimmerScrollView.scrollX)
        presenter.onCropScrollStop(
            cur,
            scrollXToAbsoluteTime(trimmerScrollView.scrollX), true
        )
    }

    override fun onScrollStart(position: Int) {
        // Marks that the user moved the crop start, and stores the new relative start so later
        // playback offsets are measured from it.
        hasChangeCropTime = true
        curStartTime = scrollXToTime(position)
        presenter.onCropScrollStart(
            curStartTime,
            scrollXToAbsoluteTime(position), true
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Reads the mask widths once they are laid out. While either is still 0 this runs again on
        // the next layout. The left width becomes the strip's scroll padding.
        if (leftPadding == 0 || rightPadding == 0) {
            leftPadding = leftMaskView.width
            rightPadding = rightMaskView.width

            trimmerScrollView.scrollPadding = leftPadding
        }
    }

    /**
     * Moves the strip and records the start, so playback markers are measured from the same point.
     */
    fun setCropStartTime(startTime: Long) {
        trimmerScrollView.setCropStartTime(startTime)
        curStartTime = startTime
    }
}
