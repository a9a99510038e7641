/*
 * Drives the seek bar, the time labels and the loading view of a video. User gestures on the seek
 * bar are turned into ProgressEvent values and published through progressSlideEvents, and the
 * controller answers with startDragging, updatePosition and stopDragging. The duration field, kept
 * by syncPosition and updateDuration, converts seek-bar progress, taken as thousandths, into
 * positions. While the bar's dragging flag is set, syncPosition ignores playback updates, so the
 * thumb stays where the user holds it.
 */
package app.notedetail.video.progress

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.core.controller.ViewWrapper
import app.notedetail.di.formatMinutes
import app.notedetail.di.formatSeconds
import xy.utils.ext.isVisible
import xy.utils.ext.gone
import xy.utils.ext.setVisible
import com.telnono.notedetail.R
import com.lorvodex.top.cards.video.progress.VideoLoadingHorizonView
import com.telnono.notedetail.content.video.progress.VideoProgressView
import com.telnono.notedetail.content.video.progress.VideoSeekBar
import android.widget.SeekBar
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class VideoProgressPresenter(view: VideoProgressView) : ViewWrapper<VideoProgressView>(view) {
    private var duration: Long = 0

    /**
     * Exposed only through hide(), so callers can subscribe but cannot emit.
     */
    private var slideEvent: PublishSubject<ProgressEvent> = PublishSubject.create()

    init {
        view.findViewById<VideoSeekBar>(R.id.videoSeekBar2)
            .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Position at touch start, sent with StopDragging next to the release position.
                var startPosition: Long = 0

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Progress is read as thousandths of duration: with a duration of 60000 and
                    // progress 250 this gives 15000.
                    val totalPosition = (duration * seekBar.progress / 1000)
                    slideEvent.onNext(ProgressEvent.StopDragging(startPosition, totalPosition))
                }

                @SuppressLint("SetTextI18n")
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val totalPosition = (duration * seekBar.progress / 1000)
                    val dragging = view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).dragging
                    // Labels change only during a drag; progress changes outside one leave them as
                    // they are.
                    if (!dragging) return
                    view.findViewById<TextView>(R.id.mediaPlayerTime1).apply {
                        text = formatMinutes(totalPosition) + ":" + formatSeconds(totalPosition)
                    }
                    view.findViewById<TextView>(R.id.mediaPlayerTime2).apply {
                        text = formatMinutes(duration) + ":" + formatSeconds(duration)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    startPosition = (duration * seekBar.progress / 1000)
                    slideEvent.onNext(ProgressEvent.StartDragging)
                }
            })
    }

    fun updateDuration(duration: Long) {
        // Sets position 0 and stores the new duration, unless a drag is active, in which case
        // syncPosition skips both.
        syncPosition(0, duration)

        // The threshold of 30 matches the controller's check, so short videos show only the
        // placeholder view.
        view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).setVisible(duration >= 30)
        view.findViewById<View>(R.id.inVisibleProgress).setVisible(duration < 30)
    }

    fun progressSlideEvents(): Observable<ProgressEvent> = slideEvent.hide()

    fun startDragging() {
        view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).apply {
            dragging = true
            isChecked = true
            removeChangeToNormalCallbacks()
        }
        view.findViewById<Group>(R.id.mediaPlayerTimeGroup).setVisible(true)
    }

    fun stopDragging() {
        view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).apply {
            dragging = false
            isSelected = false
            postChangeToNormal(1500)
        }
        view.findViewById<Group>(R.id.mediaPlayerTimeGroup).setVisible(false)
    }

    fun setLoadingState(isLoading: Boolean, videoDuration: Long) {
        // Nothing happens if the indicator already matches the requested state, so repeated calls
        // do not replay the show or hide animation.
        if (isLoading == view.findViewById<VideoLoadingHorizonView>(R.id.loadingView).isVisible()) return

        if (isLoading) {
            view.findViewById<VideoLoadingHorizonView>(R.id.loadingView).showWithAnim()

            // While loading, both the seek bar and the placeholder are hidden, so only the
            // indicator is shown.
            view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).gone()
            view.findViewById<View>(R.id.inVisibleProgress).gone()
        } else {
            view.findViewById<VideoLoadingHorizonView>(R.id.loadingView).hideWithCancelAnim()

            // Visibility is restored from the passed duration, not the stored field; a duration of
            // 0 shows the placeholder.
            view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).setVisible(videoDuration >= 30)
            view.findViewById<View>(R.id.inVisibleProgress).setVisible(videoDuration < 30)
        }
    }

    fun syncPosition(videoPosition: Long, videoDuration: Long) {
        // Playback positions are ignored during a drag, and the stored duration changes only when
        // the bar is updated.
        if (view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).dragging) return
        view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).updateProgress(videoPosition, videoDuration)
        if (videoDuration != duration) duration = videoDuration
    }

    fun updatePosition(videoPosition: Long, videoDuration: Long) {
        // The time group is shown by startDragging and hidden by stopDragging, so in practice the
        // bar moves here only while a drag is active.
        if (view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).dragging || view.findViewById<Group>(R.id.mediaPlayerTimeGroup).isVisible()) {
            view.findViewById<VideoSeekBar>(R.id.videoSeekBar2).updateProgress(videoPosition, videoDuration)
        }
    }
}
