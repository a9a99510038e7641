/*
 * Shows a video playback bar with a seek bar, a play toggle, run and total time labels, and small
 * break markers drawn over the bar. Callers set the max and progress values, and the seek and
 * toggle listeners are passed straight to the inner views. setVideoBreakList builds one marker for
 * each fraction and keeps the list, and refresh later recolors those markers against the thumb's
 * current position. Markers are only built once the bar has a width, so the list should be set
 * after layout. Otherwise refresh does nothing, because the marker count does not match the list.
 */
package com.lorvodex.capa.lib.sticker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_video_sticker_loadbar_layout.view.*
import xy.utils.device.DisplayUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class VideoLoadBarView : FrameLayout {

    private var mContext: Context? = null
    /**
     * Fractions of the bar's usable width, from 0 to 1; updateBreakBackgrounds pairs each one with
     * the marker at the same index.
     */
    private var breakPointList: ArrayList<Float>? = null
    // formats a duration, so the local time zone offset must not shift the minutes
    private val mDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") };
    /**
     * Upper limit in milliseconds for both time labels; with the default, 75000 is shown as 01:00.
     */
    var LOAD_MAX_TIME: Long = 60000L

    constructor(context: Context) : super(context) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout(context)
    }

    fun inflateLayout(context: Context?) {
        mContext = context
        addView(LayoutInflater.from(context).inflate(R.layout.capa_video_sticker_loadbar_layout, null))
    }

    /**
     * The toggle's selected state doubles as the playing flag, which setVideoToggleUI sets.
     */
    fun isVideoPlaying(): Boolean = videoStopImage.isSelected

    fun refresh() {
        updateBreakBackgrounds()
    }

    fun updateBreakBackgrounds() {
        val list = breakPointList ?: return
        // Returns when the markers were never built, because the counts differ, or when the bar's
        // max is 0.
        if (list.isNullOrEmpty() || list.size != videoBreakLayout.childCount || videoLoadBar.max == 0) return
        list.forEachIndexed { index, _ ->
            val childView = videoBreakLayout.getChildAt(index)
            // The thumb's bounds are compared directly with the marker margins, with no coordinate
            // conversion.
            val thumbLeft = videoLoadBar.thumb.bounds.left
            val thumbRight = videoLoadBar.thumb.bounds.right

            val distanceX = DisplayUtils.dpToPx(10f)
            val margins = childView.layoutParams as LayoutParams
            val breakX = margins.leftMargin + DisplayUtils.dpToPx(2f)
            if (breakX > thumbLeft && margins.leftMargin < thumbRight) {//拖动条下方(顶部)
                childView.setBackgroundResource(R.drawable.capa_video_edit_break_bg)//更新暗色背景
            } else if (breakX - distanceX <= thumbLeft) { //拖到缩略图前面
                childView.setBackgroundResource(R.drawable.capa_video_edit_break_grey_bg)//更新灰色背景
            } else if (margins.leftMargin >= thumbRight) {//拖到缩略图后面
                childView.setBackgroundResource(R.drawable.capa_video_edit_break_bg)//更新暗色背景
            }
        }
    }

    fun setRunTimeText(time: Long) {
        val runTime = if (time > LOAD_MAX_TIME) LOAD_MAX_TIME else time
        runTimeText.text = mDateFormat.format(Date(runTime))
    }

    fun setTotalTimeText(time: Long) {
        val totalTime = if (time > LOAD_MAX_TIME) LOAD_MAX_TIME else time
        totalTimeText.text = mDateFormat.format(Date(totalTime))
    }

    fun setMax(duration: Int) {
        videoLoadBar.max = duration
    }

    fun setProgress(progress: Int) {
        videoLoadBar.progress = progress
    }

    fun getProgress(): Int {
        return videoLoadBar.progress
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        videoLoadBar.setOnSeekBarChangeListener(listener)
    }

    fun setVideoToggleListener(listener: View.OnClickListener) {
        videoStopImage.setOnClickListener(listener)
    }

    fun setVideoToggleUI(isPlaying: Boolean) {
        videoStopImage.isSelected = isPlaying
    }

    fun setVideoBreakList(list: ArrayList<Float>) {
        breakPointList = list
        val thumbWidth = DisplayUtils.dpToPx(20f)
        // The usable width leaves out a 20dp thumb; if 20dp is 40px on a 500px bar, the usable
        // width is 460px.
        val progressSize = videoLoadBar.width - thumbWidth
        if (progressSize > 0) {
            videoBreakLayout.removeAllViews()
            list.forEach {
                val view = View(mContext)
                view.setBackgroundResource(R.drawable.capa_video_edit_break_bg)
                val lp = FrameLayout.LayoutParams(DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(3f))
                // With that 460px width, a fraction of 0.5 gives 230px. The next line subtracts
                // half the 2dp marker width so the marker is centred on that point.
                val leftMargin = (it * progressSize).toInt()
                lp.leftMargin = leftMargin - DisplayUtils.dpToPx(2f) / 2
                view.layoutParams = lp
                videoBreakLayout.addView(view)
            }
        }
    }

}
