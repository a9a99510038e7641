package com.lorvodex.redplayer.v2

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import androidx.lifecycle.Lifecycle
import app.player.config.PlayerSettings
import app.player.config.PlayerState
import app.player.lifecycle.LifecycleMonitor
import app.player.scale.ScaleType
import app.player.video.PageItem
import app.media.player.pool.RedMediaPlayerPool
import app.video.player.PlayerCompletedEvent
import app.video.player.PlayerRepeatEvent
import app.video.player.PlayerSeekReadyEvent
import app.video.player.PlayerStartEvent
import app.video.player.VideoEvent
import app.video.player.source.RedVideoDataSource
import app.video.uri.PlayerLog
import io.reactivex.disposables.CompositeDisposable
import ui.config.DefaultPageConfig
import ui.config.PageConfig
import ui.visibility.ViewStateHandler
import lib.shared.player.video.controller.PlayerController
import player.source.VideoDataSource

/**
 * Loads the cover for the drawee view from the given URI (the data source's, unless a note's
 * cover image is given).
 */
private class CoverImageSetter(private val cover: Uri) : Function1<SimpleDraweeView, Unit> {
    override fun invoke(view: SimpleDraweeView) {
        view.setImageURI(cover)
    }

}

/**
 * Tells a page's track listener of one source's play: each start, each end of the video (a loop
 * played through counts as one), and the whole play's model once the player is let go.
 */
private class PlayTracker(private val player: PageItem, private val listener: PlayerSettings, private val model: PlayerState) {
    private var stretchStart = 0L

    fun onEvent(event: VideoEvent) {
        when (event) {
            is PlayerStartEvent -> {
                stretchStart = player.currentPosition
                listener.onProgress(stretchStart / 1000.0, (player.videoDuration / 1000).toInt(), System.currentTimeMillis(), 0)
            }
            is PlayerCompletedEvent, is PlayerRepeatEvent -> {
                model.playCount++
                model.playTimeMs += player.videoDuration - stretchStart
                stretchStart = 0L
                listener.onPlayEnd((player.videoDuration / 1000).toInt(), (model.playTimeMs / 1000).toInt())
            }
            else -> Unit
        }
    }

    fun onReleased() = listener.onTrack(model)
}

/**
 * Logs each host lifecycle event, then forwards it with the view to the handler.
 */
private class LifecycleLogger(private val handler: ViewStateHandler, private val controller: PlayerController, private val view: RedVideoView) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        PlayerLog.logVerbose("RedVideo_video_init", "[RedVideoView].setPlayerController()  LifecycleMonitor().observe onHostActivityLifecycleChanged event:$event")
        handler.handleLifecycleEvent(view, event)
    }

}

/**
 * A video's view: the cover until the video plays, the TextureView the player draws on, and the
 * player that the pool gives when a data source is set (the page config's factory makes new ones). The host screen's
 * lifecycle reaches the player through the page config's ViewStateHandler.
 */
open class RedVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    private val renderView = TextureView(context)
    val coverView = SimpleDraweeView(context)

    private var player: PageItem? = null
    private var playTracker: PlayTracker? = null
    private var pageConfig: PageConfig = DefaultPageConfig()
    private var controller = PlayerController()
    private var surface: Surface? = null
    private var renderScaleType = ScaleType.DEFAULT
    private val playerDisposables = CompositeDisposable()
    private val lifecycleDisposables = CompositeDisposable()

    init {
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        renderView.surfaceTextureListener = this
    }

    fun getPlayer(): PageItem? = player

    fun currentPlayer(): PageItem? = player

    /**
     * Hands the source to a new player from the page config's factory (the one before is
     * released) and prepares it, as the view's controller says.
     */
    fun setVideoData(videoDataSource: VideoDataSource, pageConfig: PageConfig = DefaultPageConfig()) =
        bind(videoDataSource, videoDataSource.getUri(), pageConfig, null)

    /**
     * Plays a note's source with the player options it carries (from now on the view's
     * controller), and tells [trackListener] of the play.
     */
    fun playData(dataSource: RedVideoDataSource, pageConfig: PageConfig, trackListener: PlayerSettings) {
        controller = dataSource.options
        val model = PlayerState(dataSource.source.getUri().toString(), dataSource.position, dataSource.noteId)
        bind(dataSource.source, dataSource.coverUri, pageConfig) { PlayTracker(it, trackListener, model) }
    }

    fun setVideoData(videoDataSource: RedVideoDataSource, pageConfig: PageConfig, videoTrackListener: PlayerSettings) =
        playData(videoDataSource, pageConfig, videoTrackListener)

    private fun bind(videoDataSource: VideoDataSource, cover: Uri, pageConfig: PageConfig, tracker: ((PageItem) -> PlayTracker)?) {
        player?.let { RedMediaPlayerPool.recyclePlayer(it, hashCode()) }
        playTracker?.onReleased()
        playTracker = null
        playerDisposables.clear()
        this.pageConfig = pageConfig
        CoverImageSetter(cover).invoke(coverView)
        coverView.visibility = VISIBLE
        setRenderViewScaleType(controller.scale)
        val newPlayer = RedMediaPlayerPool.takeRecycledOrNewMediaPlayer(videoDataSource, hashCode(), pageConfig.pageFactory())
        player = newPlayer
        playerDisposables.add(newPlayer.observePlayerState().subscribe { event ->
            when (event) {
                is PlayerSeekReadyEvent -> applyRenderScale()
                is PlayerStartEvent -> coverView.visibility = GONE
                else -> Unit
            }
        })
        playTracker = tracker?.invoke(newPlayer)?.also { playerDisposables.add(newPlayer.observePlayerState().subscribe(it::onEvent, {}, { it.onReleased(); playTracker = null })) }
        newPlayer.looping(controller.repeats)
        if (controller.silent) newPlayer.mute()
        if (controller.maxBufferSize > 0) newPlayer.setOption("max-buffer-size", controller.maxBufferSize)
        if (controller.caches) newPlayer.setOption("cache-size", controller.cacheSize)
        if (controller.hardwareDecode) newPlayer.setOption("mediacodec", 1)
        if (controller.seeksOnStart) newPlayer.seekTo(controller.seekOnStartPosition)
        surface?.let { newPlayer.setSurface(it) }
        if (newPlayer.dataSource?.getUri() != videoDataSource.getUri()) newPlayer.setDataSource(videoDataSource)
        if (controller.preload) newPlayer.prepare(controller.playsWhenPrepared)
        setPlayerController(controller)
    }

    /**
     * The controller's settings apply to the next source set; from now on the host screen's
     * lifecycle events go to the page config's handler.
     */
    fun setPlayerController(controller: PlayerController) {
        this.controller = controller
        lifecycleDisposables.clear()
        val logger = LifecycleLogger(pageConfig.viewStateHandler(), controller, this)
        lifecycleDisposables.add(LifecycleMonitor().observe(context).subscribe { logger(it) })
    }

    fun stop() {
        player?.stop()
        coverView.visibility = VISIBLE
    }

    fun setCoverViewScaleType(scaleType: ScalingUtils.ScaleType) {
        coverView.hierarchy.actualImageScaleType = scaleType
    }

    fun setRenderViewScaleType(scaleType: ScaleType) {
        renderScaleType = scaleType
        applyRenderScale()
    }

    // The picture covers the view (cut at the sides) for CenterCrop, else fits inside it.
    private fun applyRenderScale() {
        val videoWidth = player?.videoWidth ?: 0
        val videoHeight = player?.videoHeight ?: 0
        if (videoWidth <= 0 || videoHeight <= 0 || width == 0 || height == 0) return
        val scaleX = width.toFloat() / videoWidth
        val scaleY = height.toFloat() / videoHeight
        val scale = if (renderScaleType == ScaleType.CenterCrop) maxOf(scaleX, scaleY) else minOf(scaleX, scaleY)
        renderView.scaleX = videoWidth * scale / width
        renderView.scaleY = videoHeight * scale / height
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applyRenderScale()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!controller.pauseOnFocusLoss) return
        if (hasWindowFocus) player?.resume() else player?.passivePause()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture).also { player?.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) = Unit

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        player?.setSurface(null)
        surface?.release()
        surface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) = Unit
}
