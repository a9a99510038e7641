package l.w.d.o0.u.p.progress

import android.annotation.SuppressLint
import app.core.controller.ViewWrapper
import app.foundation.utils.ext.fadeView
import xy.utils.ext.isVisible
import app.foundation.utils.ext.makeInvisible
import app.main.notedetail.content.video.progress.SlideEvent
import app.main.notedetail.formatMinutes
import app.main.notedetail.formatSeconds
import app.main.notedetail.widget.BaseSeekBar
import com.telnono.notedetail.v2.content.video.progress.VideoProgressView
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.notedetail_video_progress_layout.view.*
import p.a.b0

class VideoProgressPresenter(view: VideoProgressView) : ViewWrapper<VideoProgressView>(view) {

    /**
     * Stays 0 until setProgress runs outside a drag, so positions computed before then are 0.
     */
    private var videoDuration = 0L

    private var slideEvent = PublishSubject.create<SlideEvent>()

    init {
        view.videoSeekBar3.setOnSeekBarChangeListener(object : BaseSeekBar.OnSeekBarChangeListener {

            var startProgress: Long = 0

            override fun onStartTrackingTouch(seekBar: BaseSeekBar) {
                // seek bar progress is given in thousandths of the duration
                startProgress = videoDuration * seekBar.progress / 1000
                slideEvent.onNext(SlideEvent.Start)
            }

            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: BaseSeekBar, progress: Int, fromUser: Boolean) {
                // Example: duration 60000 and progress 250 give 60000 * 250 / 1000 = 15000.
                val endProgress = videoDuration * seekBar.progress / 1000
                // Time labels change only during a drag, not on progress changes made in code.
                if (!view.videoSeekBar3.dragging)
                    return

                view.mediaPlayerTime1.text = "${formatMinutes(endProgress)}:${formatSeconds(endProgress)}"
                view.mediaPlayerTime2.text = "${formatMinutes(videoDuration)}:${formatSeconds(videoDuration)}"
            }

            override fun onStopTrackingTouch(seekBar: BaseSeekBar) {
                val endProgress = videoDuration * seekBar.progress / 1000
                slideEvent.onNext(SlideEvent.Stop(startProgress, endProgress))
            }
        })
    }

    fun updateDuration(duration: Long) {
        // Resets to position 0 and stores the duration, unless a drag is active, when both are
        // skipped.
        setProgress(0, duration)
        // The seek bar is shown only for durations of at least 30.
        view.videoSeekBar3.fadeView(duration >= 30)
    }

    fun observeSlideEvents(): b0<SlideEvent> {
        return slideEvent.f3()
    }

    fun startDragging() {
        view.videoSeekBar3.dragging = true
        view.videoSeekBar3.isChecked = true
        view.videoSeekBar3.removeChangeToNormalCallbacks()

        view.mediaPlayerTimeGroup.fadeView(true)
    }

    fun stopDragging() {
        view.videoSeekBar3.dragging = false
        view.videoSeekBar3.isSelected = false
        // The bar returns to its normal look after a delay of 1500.
        view.videoSeekBar3.postChangeToNormal(1500)

        view.mediaPlayerTimeGroup.fadeView(false)
    }

    fun setLoading(isLoading: Boolean, duration: Long) {
        // Returns early when the loading view already matches the requested state.
        if (isLoading == view.loadingView.isVisible())
            return

        if (isLoading) {
            view.loadingView.show()
            view.videoSeekBar3.makeInvisible()
        } else {
            view.loadingView.hide()
            view.videoSeekBar3.fadeView(duration >= 30)
        }
    }

    fun setProgress(videoPosition: Long, videoDuration: Long) {
        // Playback updates are ignored while dragging so they do not move the thumb away from the
        // finger; the stored duration is not updated either.
        if (view.videoSeekBar3.dragging)
            return

        view.videoSeekBar3.updateProgress(videoPosition, videoDuration)

        // The stored duration scales seek bar progress into positions in the listener above.
        if (videoDuration != this.videoDuration)
            this.videoDuration = videoDuration
    }

    fun refreshProgress(videoPosition: Long, videoDuration: Long) {
        // Updates only while dragging or while the time labels are visible; otherwise this call
        // does nothing.
        if (!view.videoSeekBar3.dragging && !view.mediaPlayerTimeGroup.isVisible())
            return

        view.videoSeekBar3.updateProgress(videoPosition, videoDuration)
    }
}
