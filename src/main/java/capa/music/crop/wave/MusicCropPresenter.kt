/*
 * Drives a music-crop selection strip. Touches on the seek bar or its tag drag the seek bar layout
 * sideways inside its parent, and each new position is reported to a DragListener. Callers wire it
 * up with attachTouchListeners and attachDragListener, then size and set the seek bar and fill the
 * start and end time labels through the setters. onTouch keeps the previous touch position in
 * lastX between events and moves the layout directly with View.layout. The owner sets isLimit,
 * canScroll and rightScrollWidth, which decide how far right the strip may go and in which
 * direction it may move.
 */
package capa.music.crop.wave

import android.content.res.Resources
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.core.controller.ViewWrapper
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.music.crop.MusicCropView
import com.lorvodex.capa.v2.view.wave.WaveFormView
import io.reactivex.Observable
import xy.utils.device.StringUtils

class MusicCropPresenter(view: MusicCropView) : ViewWrapper<MusicCropView>(view), View.OnTouchListener{
    fun getDragStartObservable(): Observable<Unit> {
        return view.dragStartObservable()
    }
    fun getDragEndObservable(): Observable<Unit> {
        return view.dragEndObservable()
    }

    var dragListener: DragListener? = null
    /**
     * Raw screen X of the previous event. Each move shifts the strip by the difference, and this
     * value is updated even when the move is blocked, so blocked motion is dropped rather than
     * stored up.
     */
    var lastX = 0f
    var lastY = 0f
    /**
     * When false while isLimit is set, drags to the right are ignored, but drags to the left still
     * apply.
     */
    var canScroll = true

    /**
     * Extra pixels past the parent's width that the strip's right edge may reach, used only while
     * isLimit is true.
     */
    var rightScrollWidth = 0
    /**
     * Chooses which right-edge bound applies in onTouch and whether canScroll gates rightward
     * moves.
     */
    var isLimit = true

    /**
     * Both views share this presenter as listener, so dragging either one moves the same strip.
     */
    fun attachTouchListeners() {
        view.findViewById<SeekBar>(R.id.seekBar).setOnTouchListener(this)
        view.findViewById<ImageView>(R.id.seekBarTag).setOnTouchListener(this)
    }

    fun attachDragListener(dragListener: DragListener) {
        this.dragListener = dragListener
    }

    fun getWaveformView(): WaveFormView {
        return view.findViewById(R.id.waveformView)
    }

    fun getSeekBarLayout(): LinearLayout {
        return view.findViewById(R.id.seekBarLayout)
    }

    fun setSeekBarMax(max: Int) {
        val seekbar = view.findViewById<SeekBar>(R.id.seekBar)
        seekbar.max = max
    }

    fun setSeekBarProgress(progress: Int) {
        val seekbar = view.findViewById<SeekBar>(R.id.seekBar)
        seekbar.progress = progress
    }

    fun setSeekBarWidth(width: Int) {
        var seekbar = view.findViewById<SeekBar>(R.id.seekBar)
        var params = seekbar.layoutParams
        params.width = width
        seekbar.layoutParams = params
    }

    /**
     * Returns true only for the SeekBar, which consumes its events so its own onTouchEvent
     * handling does not run; for the tag, the event goes on to the view.
     */
    override fun onTouch(target: View, event: MotionEvent): Boolean {
        val seekbar = view.findViewById<LinearLayout>(R.id.seekBarLayout)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {


                // Both raw positions are truncated to whole pixels before subtracting, and the
                // offset is added to both edges so the strip keeps its width.
                var deltaX = event.rawX.toInt() - lastX.toInt()
                var seekLeft = seekbar.left + deltaX
                var seekRight = seekbar.right + deltaX
                // Pins the strip to the parent's left edge when a drag would push it below zero.
                if (seekLeft < 0) {
                    seekLeft = 0
                    seekRight = 0 + seekbar.width
                }

                var tag = view.findViewById<ImageView>(R.id.seekBarTag)
                var marginLeft = tag.width / 2
                var bar = view.findViewById<SeekBar>(R.id.seekBar)
                // Positive only when half the tag is wider than the seek bar; the right bound is
                // then widened by that overhang.
                var marginRight = marginLeft - bar.width
                // 限制拖动范围，右侧留出 20dp
                if (isLimit) {
                    if (marginRight > 0) {
                        if (seekRight > view.findViewById<FrameLayout>(R.id.seekBarParent).width + rightScrollWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt() + marginRight) {
                            seekRight = view.findViewById<FrameLayout>(R.id.seekBarParent).width + rightScrollWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt() + marginRight
                            seekLeft = seekRight - seekbar.width
                        }
                    } else {
                        if (seekRight > view.findViewById<FrameLayout>(R.id.seekBarParent).width + rightScrollWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()) {
                            seekRight = view.findViewById<FrameLayout>(R.id.seekBarParent).width + rightScrollWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()
                            seekLeft = seekRight - seekbar.width
                        }
                    }
                } else {
                    if (marginRight > 0) {
                        if (seekRight > view.findViewById<FrameLayout>(R.id.seekBarParent).width + marginRight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()) {
                            seekRight = view.findViewById<FrameLayout>(R.id.seekBarParent).width + marginRight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()
                            seekLeft = seekRight - seekbar.width
                        }
                    } else {
                        if (seekRight > view.findViewById<FrameLayout>(R.id.seekBarParent).width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()) {
                            seekRight = view.findViewById<FrameLayout>(R.id.seekBarParent).width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, Resources.getSystem().displayMetrics).toInt()
                            seekLeft = seekRight - seekbar.width
                        }
                    }
                }
                // The listener is called before the layout moves, and its right edge is computed
                // from the SeekBar's width rather than the layout's right edge.
                if (isLimit) {
                    if ((canScroll && deltaX > 0) || deltaX < 0) {
                        dragListener?.onDrag(seekLeft, seekLeft + view.findViewById<SeekBar>(R.id.seekBar).width, false)
                        seekbar.layout(seekLeft, seekbar.top, seekRight, seekbar.bottom)
                    }
                } else {
                    dragListener?.onDrag(seekLeft, seekLeft + view.findViewById<SeekBar>(R.id.seekBar).width, false)
                    seekbar.layout(seekLeft, seekbar.top, seekRight, seekbar.bottom)
                }

                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // Reports the final position with isEnd true, taken from the layout's current left
                // edge, so a blocked last move reports the unchanged place.
                dragListener?.onDrag(seekbar.left, seekbar.left + view.findViewById<SeekBar>(R.id.seekBar).width, true)
            }
        }
        return target is SeekBar
    }

    fun setStartTime(startTime: String) {
        val startTimeLabel = StringUtils.getString(R.string.capa_music_crop_start_time)
        view.findViewById<TextView>(R.id.startTime).text = "$startTimeLabel $startTime"
    }

    fun setEndTime(endTime: String) {
        view.findViewById<TextView>(R.id.endTime).text = endTime
    }

    /**
     * Receives the strip's left and right pixel edges during a drag, and once more on release with
     * isEnd set.
     */
    interface DragListener {
        fun onDrag(left: Int, right: Int, isEnd : Boolean = false)
    }
}
