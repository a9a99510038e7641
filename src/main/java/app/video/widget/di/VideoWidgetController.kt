package app.video.widget.di

import android.os.Bundle
import app.config5.ItemAction
import app.entities2.ActionResponse
import app.entities2.NoteItem
import app.files.DiskSpace
import app.log2.AppLog
import app.network.config.ServiceLocator
import app.notedetail.gesture.ClickType
import app.notedetail.inject.BaseVideoController
import app.notedetail.video.progress.ProgressEvent
import app.player.config.PlayerSettings
import app.player.config.PlayerState
import app.video.convert2.convertToRedVideoDataByFirstFrame
import app.video.player.PlayerBufferingEvent
import app.video.player.PlayerCompletedEvent
import app.video.player.PlayerRepeatEvent
import app.video.player.PlayerSeekReadyEvent
import app.video.player.PlayerStartEvent
import app.player.video.PageItem
import app.video.widget.di.event.VideoEvent
import com.uber.autodispose.AutoDispose
import com.lorvodex.utils.XYUtilsCenter
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import notedetail.feed.NoteFeedSource
import app.tracker.configurers.NoteDetailTracker as TrackEventBuilder
import xy.utils.device.DisplayUtils
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * Controller for managing video widget interactions.
 *
 * Handles video playback, user interactions, and video event reporting for the video widget.
 */
class VideoWidgetController : BaseVideoController<VideoPresenter, VideoWidgetController, VideoWidgetPresenter>() {

    // Injected dependencies and trackers
    @Inject
    lateinit var repo: NoteFeedSource // Repository for note feed data

    @Inject
    lateinit var videoTracker: TrackEventBuilder // Tracker for video event tracking

    @Inject
    lateinit var popOutDialogStatus: io.reactivex.subjects.BehaviorSubject<Boolean> //观察是否显示对话框

    private var isPopOutDialogShow: Boolean = false // Backing property to track pop-out dialog visibility
    private var lastDoubleClickTime: Long = 0 // Tracks the last double-click time for debouncing
    private var playCount: Int = 0 // Number of times the video has been played again
    private val videoEventSubject: PublishSubject<VideoEvent> = PublishSubject.create()
    private val videoRebinds: PublishSubject<Unit> = PublishSubject.create() // Ends the state/position observers of the previous bind

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Attach the current play count to progress events and forward all video events
        videoEventSubject.map(Function<VideoEvent, VideoEvent> { item ->
            if (item is VideoEvent.VideoProgressEvent) {
                // Progress events are stamped with the repeat count at emission time, so the count
                // reflects PlayerRepeatEvents received so far.
                item.setPlayCount(playCount)
            }
            item
        }).subscribe(actionObservable)

        // Keeps the latest dialog visibility so the completion handler can read it synchronously;
        // errors are only logged at debug level.
        popOutDialogStatus.subscribeObservableWithProvider(this, { isShow ->
            isPopOutDialogShow = isShow
        }, { error ->
            ErrorLogger.logError(error)
        })
    }

    /**
     * Log errors for the debugging purpose
     */
    object ErrorLogger {
        fun logError(throwable: Throwable) {
            AppLog.debugAppThrowable("VideoWidgetController", throwable)
        }
    }
    object PlayerEventConsumer {
        fun handle(response: ActionResponse) {

        }
    }

    object TrackErrorLogger {
        fun logError(throwable: Throwable) {
            AppLog.errorAppThrowable("VideoWidgetController", throwable)
        }
    }
    /**
     * Handles actions dispatched to the controller.
     */
    override fun onAction(action: Any) {
        super.onAction(action)
        when (action) {
            // Handle progress events from the video
            is ProgressEvent -> handleProgressEvent(action)

            // Handle click types (clicks and other gestures)
            is ClickType -> handleClickType(action)
        }
    }

    /**
     * Handles changes in the video item data.
     */
    override fun onItemChanged(videoItem: NoteItem, position: Int, param: Any?) {
        when (param) {
            null -> {
                // Initialize and play the video when the item is attached
                DiskSpace.setScreenSize(DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity))
                val video = videoItem.convertToRedVideoDataByFirstFrame(position)
                presenter.playVideo(video, trackListener)
                // A newly bound item starts counting repeats from zero; only PlayerRepeatEvent
                // increases it.
                playCount = 0 // Reset play count for tracking
                // Subscriptions are made per bind with a null param, ending those of the previous
                // bind, so they follow the bound player and are tied to this controller's lifecycle
                // via AutoDispose and the provider helpers.
                videoRebinds.onNext(Unit)
                observeVideoEvents()
            }
            // Null param means a fresh bind; other params only drive playback of the already-bound
            // video.
            ItemAction.SCROLL_IDLE -> presenter.play() // Resume playback when scrolling stops
            ItemAction.PAUSE -> presenter.pause() // Pause playback
            ItemAction.START -> presenter.startPlayback() // Start playback
        }
    }

    /**
     * Observes and handles video-related events such as playback state changes.
     */
    private fun observeVideoEvents() {
        presenter.getStateObserver()
                .takeUntil(videoRebinds)
                .`as`(AutoDispose.autoDisposable(this))
                .subscribeObservableWithCrash { event ->
                    when (event) {
                        // Handle start playback event
                        is PlayerStartEvent -> {
                            videoEventSubject.onNext(VideoEvent.PlayStateChanged(PageItem.State.STARTED))
                            presenter.updatePauseIcon(true)
                            // The playing state goes both to the local event stream and to the
                            // dispatched actions.
                            dispatchAction(VideoEvent.PlayStateChanged(PageItem.State.STARTED))
                        }

                        // Handle seek completion event
                        is PlayerSeekReadyEvent -> {
                            // Without an item there is no stored position to restore, so the event
                            // is dropped.
                            val videoItem = videoItem ?: return@subscribeObservableWithCrash
                            // -1 marks "no pending position"; it is reset after the seek so a
                            // later seek-ready event does not jump back again.
                            if (videoItem.curVideoPosition != -1L) {
                                presenter.seekTo(videoItem.curVideoPosition)
                                videoItem.curVideoPosition = -1
                            }
                        }

                        // Handle buffering event
                        is PlayerBufferingEvent -> {
                            videoEventSubject.onNext(VideoEvent.LoadingChanged(true))
                        }

                        // Handle completion event
                        is PlayerCompletedEvent -> {
                            videoEventSubject.onNext(VideoEvent.LoadingChanged(false))
                            // If duration has changed, emit the new duration
                            if (videoItem?.video?.duration != (presenter.videoDuration / 1000).toInt()) {
                                videoItem?.video?.duration = (presenter.videoDuration / 1000).toInt()
                                videoEventSubject.onNext(VideoEvent.DurationChanged((presenter.videoDuration / 1000).toInt()))
                            }
                            // Pause when a pop-out dialog is shown or another activity is on top
                            if (isPopOutDialogShow || XYUtilsCenter.getTopActivity() != presenter.getActivity()) {
                                presenter.pause()
                            }
                        }

                        // Track the number of times the video has been played
                        is PlayerRepeatEvent -> playCount += 1
                    }
                }

        // Observe position updates from the media player (e.g., progress)
        presenter.observePosition().takeUntil(videoRebinds).subscribeObservableWithCrashAndProvider(this) { position ->
            videoEventSubject.onNext(VideoEvent.VideoProgressEvent(position, presenter.videoDuration))
        }
    }

    /**
     * Handles different types of click events (click, press, etc.).
     */
    private fun handleClickType(clickType: ClickType) {
        val shouldToggleState = when (clickType) {
            // A tap toggles play/pause only if more than 1000 ms have passed since the last press,
            // so a tap right after a long press does not also toggle the player.
            ClickType.Click -> System.currentTimeMillis() - lastDoubleClickTime > 1000
            ClickType.Press -> {
                // Records the press time that later taps are measured against; a press itself
                // never toggles playback.
                lastDoubleClickTime = System.currentTimeMillis()
                false
            }
            else -> false
        }

        if (!shouldToggleState) return
        presenter.togglePlayPause() // Toggle play/pause state
    }

    /**
     * Handles progress event.
     */
    private fun handleProgressEvent(progressEvent: ProgressEvent) {
        when (progressEvent) {
            is ProgressEvent.StopDragging -> {
                val videoDuration: Long = videoItem?.video?.duration?.toLong() ?: 0
                // Seeking is ignored for videos whose stored duration is under 30 (seconds, given
                // the /1000 conversion on completion) or unknown, since a missing duration counts
                // as 0.
                if (videoDuration < 30) {
                    return
                }
                // The seek target comes from the event's end position; tracking receives both
                // positions divided by 1000.
                presenter.seekTo(progressEvent.endPosition())
                videoItem?.apply {
                    videoPosition?.let {
                        videoTracker.trackProgressBarSeek(this, it, progressEvent.startPosition() / 1000f, progressEvent.endPosition() / 1000f)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Implementation of [PlayerSettings] for tracking video playback events.
     */
    private val trackListener = object : PlayerSettings {
        override fun onTrack(trackingEvents: PlayerState) {
            // Track various video playback events such as pause, stop, seek, etc.
            AppLog.debugApp("PlayerTrackModel", "position: ${videoPosition ?: -1}, url: ${trackingEvents.url}, plays: ${trackingEvents.playCount}, ms: ${trackingEvents.playTimeMs}")
        }

        override fun onPlayEnd(position: Int, playTime: Int) {
            videoItem?.let {
                // Update the repository's record of the note
                repo.playRecorder()?.onPlayEnd(it.id)
                // Track the video playback end event
                videoTracker.trackPlayEnd(it, playTime)
            }
        }

        override fun onProgress(currentPosition: Double, totalDuration: Int, extra: Long?, bufferedPosition: Int) {
            videoItem?.let {
                // Track video progress (current position in seconds)
                videoTracker.trackProgress(it, currentPosition)
                // Send a request for the note; errors are only logged
                ServiceLocator.createService(VideoPlayApi::class.java).fetchPlayInfo(it.id)
                        .subscribeObservableWithProvider(this@VideoWidgetController, { response ->
                            PlayerEventConsumer.handle(response)
                        }, { error ->
                            TrackErrorLogger.logError(error)
                        })
            }
        }

        override fun onSeekRange(startTime: Float, endTime: Float, currentPosition: Int, totalDuration: Int) {
            videoItem?.let {
                // Update seek progress in note feed
                repo.playRecorder()?.onSeek(it.id, endTime.minus(startTime).toInt())
                // Track seek range event
                videoTracker.trackSeekRange(it, startTime, endTime)
            }
        }
    }
}
