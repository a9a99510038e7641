/*
 * Routes video events to the progress presenter and tracks loading state. Playback progress goes
 * straight to the seek bar, duration changes reset it, and drag events come from the presenter's
 * seek bar, which onAttach subscribes to and hands to dispatchAction. Drag events apply only to
 * videos of 30 or more. A loading start arms a 500 ms timer, and a loading end cancels it and
 * hides the indicator. The loading flag and the timer disposable are shared by startLoadingTimer,
 * stopLoadingTimer and onItemChanged.
 */
package app.notedetail.video.progress

import android.os.Bundle
import app.entities2.NoteItem
import app.notedetail.inject.BaseVideoController
import app.util.thread.ThreadUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import app.video.widget.di.event.VideoEvent.DurationChanged as DurationEvent
import app.video.widget.di.event.VideoEvent.LoadingChanged as LoadingEvent
import app.video.widget.di.event.VideoEvent.VideoProgressEvent
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProgressController : BaseVideoController<VideoProgressPresenter, ProgressController, VideoProgressHolder>() {

    /**
     * Pending indicator timer; it is null when no timer is armed.
     */
    private var loadingDisposable: Disposable? = null

    /**
     * Read by the timer callback, so a timer that fires after loading ended shows nothing.
     */
    private var loading = false

    private fun applyProgress(event: VideoProgressEvent) {
        val position = event.position
        val duration = event.duration
        presenter.syncPosition(position, duration)
    }

    private fun startLoadingTimer() {
        loading = true
        // The loading indicator is shown only if loading is still going on after 500 ms
        val observable = Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(ThreadUtils.backgroundScheduler())
            .observeOn(AndroidSchedulers.mainThread())

        loadingDisposable = observable
            .subscribeObservableWithProvider(this, {
                if (!loading) return@subscribeObservableWithProvider
                // With no item or video the duration is 0, which the presenter treats as too short
                // for a seek bar.
                val videoDuration = videoItem?.video?.duration?.toLong() ?: 0L
                presenter.setLoadingState(isLoading = true, videoDuration = videoDuration)
            }, ErrorLogger::logError)
    }

    private fun stopLoadingTimer() {
        loading = false

        // The timer is disposed only while it is live, and is then cleared, so stopping twice is
        // harmless.
        if (loadingDisposable?.isDisposed == false) {
            loadingDisposable?.dispose()
        }
        loadingDisposable = null

        val videoDuration = videoItem?.video?.duration?.toLong() ?: 0L
        // Always sent, but the presenter returns early if the loading view is already hidden.
        presenter.setLoadingState(isLoading = false, videoDuration = videoDuration)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            startLoadingTimer()
        } else {
            if (!isLoading) stopLoadingTimer()
        }
    }

    private fun handleVideoEvent(event: ProgressEvent) {
        val videoDuration = videoItem?.video?.duration?.toLong() ?: 0L
        // Below 30 the presenter hides the seek bar, so drag events are dropped; for example, a
        // duration of 20 returns here, as does a missing item (0).
        if (videoDuration < 30) return
        if (event is ProgressEvent.StartDragging) {
            presenter.startDragging()
        } else if (event is ProgressEvent.Update) {
            presenter.updatePosition(event.position, event.duration)
        } else if (event is ProgressEvent.StopDragging) {
            presenter.stopDragging()
        }
    }

    override fun onAction(action: Any) {
        if (action is VideoProgressEvent) {
            applyProgress(action)
        } else if (action is ProgressEvent) {
            handleVideoEvent(action)
        } else if (action is LoadingEvent) {
            onLoadingChanged(action.isLoading)
        } else if (action is DurationEvent) {
            presenter.updateDuration(action.duration.toLong())
        }
    }

    override fun onItemChanged(item: NoteItem, position: Int, payloads: Any?) {
        // A null payload means a full bind: the bar is reset to position 0 with the new duration,
        // and the flag is cleared so a timer still pending finds nothing to show.
        if (payloads == null) {
            presenter.updateDuration(item.video.duration.toLong())
            loading = false
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Seek-bar gestures become actions of this controller, and the subscription is tied to
        // this controller as provider.
        presenter.progressSlideEvents().subscribeObservableWithCrashAndProvider(this) {
            dispatchAction(it)
        }
    }
}
