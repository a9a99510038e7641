package app.player.video

import android.view.Surface
import app.core.video.player.control.PlayerController
import app.video.player.PlayerBufferingEvent
import app.video.player.PlayerCompletedEvent
import app.video.player.PlayerRepeatEvent
import app.video.player.PlayerSeekReadyEvent
import app.video.player.PlayerStartEvent
import app.video.player.VideoEvent
import app.video.uri.PlayerLog
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import player.progress.ProgressPoller
import player.source.VideoDataSource
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * A page's player: an IjkMediaPlayer playing one VideoDataSource. It keeps the player's state,
 * holds a start, a seek or a speed asked for before the player is prepared until it is, polls the
 * position while it is observed, and emits its events to the views.
 */
open class PageItem : PlayerController {

    enum class State { IDLE, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, ERROR, RELEASED }

    private val mediaPlayer = IjkMediaPlayer()
    private val stateSubject = PublishSubject.create<VideoEvent>()
    private val positionSubject = PublishSubject.create<Long>()
    private val progressPoller = ProgressPoller(this)

    var state = State.IDLE
        private set
    var dataSource: VideoDataSource? = null
        private set
    var speed = 1.0f
        private set
    /** The hash of the view the pool gave this player to (0: none, as a player prepared ahead). */
    var viewHash = 0
        private set
    val identifier: String
        get() = "PageItem@" + Integer.toHexString(System.identityHashCode(this))

    // A pause that the app made (page hidden, focus lost), which resume() undoes; a user's pause it
    // leaves alone.
    private var passivelyPaused = false
    private var startWhenPrepared = false
    private var pendingSeek = -1L
    private var lastPolledPosition = 0L
    private var isLooping = false

    init {
        mediaPlayer.setOnPreparedListener {
            state = State.PREPARED
            if (speed != 1.0f) applySpeed()
            if (pendingSeek >= 0) {
                mediaPlayer.seekTo(pendingSeek)
                pendingSeek = -1L
            }
            stateSubject.onNext(PlayerSeekReadyEvent)
            if (startWhenPrepared) start()
        }
        mediaPlayer.setOnCompletionListener {
            state = State.COMPLETED
            progressPoller.stopUpdates()
            stateSubject.onNext(PlayerCompletedEvent)
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            PlayerLog.logNotice("RedVideo_error", "[PageItem].onError what:$what extra:$extra ${dataSource?.getUri()}")
            state = State.ERROR
            progressPoller.stopUpdates()
            true
        }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) stateSubject.onNext(PlayerBufferingEvent)
            false
        }
    }

    val isPrepared: Boolean
        get() = state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.COMPLETED

    val isPlaying: Boolean
        get() = state == State.STARTED && mediaPlayer.isPlaying

    val videoDuration: Long
        get() = if (isPrepared) mediaPlayer.duration else 0L

    val currentPosition: Long
        get() = if (isPrepared) mediaPlayer.currentPosition else 0L

    val videoWidth: Int
        get() = if (isPrepared) mediaPlayer.videoWidth else 0

    val videoHeight: Int
        get() = if (isPrepared) mediaPlayer.videoHeight else 0

    /**
     * A source the player cannot open puts it in the error state.
     */
    fun setDataSource(source: VideoDataSource) {
        if (state != State.IDLE) mediaPlayer.reset()
        dataSource = source
        state = try {
            mediaPlayer.setDataSource(source.getUri().toString())
            State.IDLE
        } catch (e: Exception) {
            PlayerLog.logNotice("RedVideo_error", "[PageItem].setDataSource ${source.getUri()} $e")
            State.ERROR
        }
    }

    /**
     * Prepares the source; with [autoStart] playback starts as soon as it is prepared.
     */
    fun prepare(autoStart: Boolean = false) {
        startWhenPrepared = autoStart
        if (autoStart && state == State.PREPARED) start()
        if (state != State.IDLE || dataSource == null) return
        state = State.PREPARING
        mediaPlayer.prepareAsync()
    }

    /**
     * An option of the native player (a buffer size, the hardware decoder, the cache), read when it
     * is prepared.
     */
    fun setOption(name: String, value: Long) {
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, name, value)
    }

    fun setSurface(surface: Surface?) {
        if (state != State.RELEASED) mediaPlayer.setSurface(surface)
    }

    /**
     * Before the player is prepared, playback starts once it is (a source not yet prepared is).
     */
    fun start() {
        passivelyPaused = false
        when (state) {
            State.IDLE -> prepare(autoStart = true)
            State.PREPARING -> startWhenPrepared = true
            State.PREPARED, State.PAUSED, State.COMPLETED -> {
                mediaPlayer.start()
                state = State.STARTED
                stateSubject.onNext(PlayerStartEvent)
            }
            else -> Unit
        }
    }

    fun pause() {
        startWhenPrepared = false
        passivelyPaused = false
        if (state == State.STARTED) {
            mediaPlayer.pause()
            state = State.PAUSED
        }
    }

    /**
     * A pause the user did not ask for; resume() starts the player again.
     */
    fun passivePause() {
        val wasPlaying = state == State.STARTED || startWhenPrepared
        pause()
        passivelyPaused = wasPlaying
    }

    /**
     * Starts again only after a passive pause.
     */
    fun resume() {
        if (passivelyPaused) start()
    }

    fun stop() {
        startWhenPrepared = false
        if (isPrepared) {
            mediaPlayer.stop()
            mediaPlayer.reset()
            state = State.IDLE
            dataSource?.let { setDataSource(it) }
        }
        progressPoller.stopUpdates()
    }

    /**
     * Before the player is prepared, the seek is made once it is.
     */
    fun seekTo(position: Long) {
        if (isPrepared) mediaPlayer.seekTo(position) else pendingSeek = position
    }

    fun looping(isLoop: Boolean) {
        isLooping = isLoop
        mediaPlayer.isLooping = isLoop
    }

    fun setSpeed(speed: Float) {
        this.speed = speed
        applySpeed()
    }

    private fun applySpeed() {
        if (isPrepared) mediaPlayer.setSpeed(speed)
    }

    fun mute() {
        mediaPlayer.setVolume(0f, 0f)
    }

    fun unMute() {
        mediaPlayer.setVolume(1f, 1f)
    }

    fun reset() {
        progressPoller.stopUpdates()
        if (state == State.RELEASED) return
        mediaPlayer.reset()
        state = State.IDLE
        dataSource = null
        startWhenPrepared = false
        passivelyPaused = false
        pendingSeek = -1L
        // a player reused from the pool starts as a new one: at normal speed and volume
        speed = 1.0f
        lastPolledPosition = 0L
        unMute()
    }

    /**
     * The pool hands this player to the view of [viewHash] for [source].
     */
    fun attach(source: VideoDataSource, viewHash: Int) {
        PlayerLog.logVerbose("RedVideo_Pool", "[PageItem].attach $identifier ${source.getUri()} view:$viewHash")
        this.viewHash = viewHash
    }

    /**
     * The pool took this player back from its view: it draws on no view's surface.
     */
    fun onRecycled() {
        viewHash = 0
        setSurface(null)
    }

    fun release() {
        progressPoller.stopUpdates()
        if (state == State.RELEASED) return
        mediaPlayer.release()
        state = State.RELEASED
        stateSubject.onComplete()
        positionSubject.onComplete()
    }

    /**
     * The position while playing, every [interval] ms (a negative one keeps the current interval).
     */
    fun observePlayerPosition(interval: Long = -1L): Observable<Long> {
        progressPoller.startUpdates(interval)
        return positionSubject.hide()
    }

    fun observePlayerState(): Observable<VideoEvent> = stateSubject.hide()

    /**
     * Asked for by the progress poller; a looping video whose position goes back has started over.
     */
    override fun updateProgress() {
        if (!isPlaying) return
        val position = currentPosition
        if (isLooping && position < lastPolledPosition) stateSubject.onNext(PlayerRepeatEvent)
        lastPolledPosition = position
        positionSubject.onNext(position)
    }
}
