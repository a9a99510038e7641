/*
 * Presenter that wraps a VideoPlayerView: it loads a video, drives play, pause and seek, and keeps
 * the pause animation in step with the player. playVideo hides the icon, stores the data and hands
 * a data source with autoplay off to the view. It then picks the cover and render scale types. The
 * control methods call the view's player extensions and then updatePauseIcon, which shows the
 * animation whenever the player is not playing.
 */
package app.video.widget.di

import android.content.Context
import android.os.PowerManager
import app.core.controller.ViewWrapper
import app.files.DiskSpace
import app.player.config.PlayerSettings
import app.video.player.VideoEvent
import ui.config.DefaultPageConfig
import app.video.player.videoDuration
import app.video.player.isPlaying
import app.video.player.observeVideoPlayerPosition
import app.video.player.observeVideoPlayerState
import app.video.player.pause
import app.video.player.play
import app.video.player.seekTo
import app.video.convert.RedVideoData
import app.player.convert.toRedVideoDataSource
import app.player.scale.ScaleType
import app.video.widget.di.screen.ScreenOnStateHandler
import com.facebook.drawee.drawable.ScalingUtils
import io.reactivex.Observable

class VideoPresenter(view: VideoPlayerView) : ViewWrapper<VideoPlayerView>(view) {

    private var videoData = RedVideoData()
    private var powerManager: PowerManager? = null

    init {
        // The safe cast leaves powerManager null if the service is not a PowerManager. The value
        // is later passed to ScreenOnStateHandler unchanged.
        powerManager = view.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    }

    private fun applyScaleTypes(coverScaleType: ScalingUtils.ScaleType, renderScaleType: ScaleType) {
        view.setCoverViewScaleType(coverScaleType)
        view.setRenderViewScaleType(renderScaleType)
    }

    // 宽高比小于0.58的视频在满足DiskSpace条件时用CENTER_CROP，其余用FIT_CENTER
    private fun chooseScaleTypes(videoData: RedVideoData) {
        if (videoData.aspectRatio < 0.58f && DiskSpace.currentValue() < DiskSpace.threshold()) {
            applyScaleTypes(ScalingUtils.ScaleType.CENTER_CROP, ScaleType.CenterCrop)
        } else {
            applyScaleTypes(ScalingUtils.ScaleType.FIT_CENTER, ScaleType.FitCenter)
        }
    }

    fun getActivity(): androidx.appcompat.app.AppCompatActivity? {
        // Returns null when the view's context is not itself an AppCompatActivity, for example a
        // wrapper context.
        return view.context as? androidx.appcompat.app.AppCompatActivity
    }

    val videoDuration: Long
        get() = view.videoDuration

    fun observePosition(): Observable<Long> {
        return view.observeVideoPlayerPosition()
    }

    fun getStateObserver(): Observable<in VideoEvent> {
        return view.observeVideoPlayerState()
    }

    fun play() {
        view.play()
        updatePauseIcon(true)
    }

    fun pause() {
        view.pause()
        updatePauseIcon(false)
    }

    fun togglePlayPause() {
        if (view.isPlaying) {
            pause()
        } else {
            // startPlayback only calls view.play. Unlike play(), it leaves the pause icon as it
            // is.
            startPlayback()
        }
    }

    fun startPlayback() {
        view.play()
    }

    fun updatePauseIcon(isPlay: Boolean? = null) {
        // Passing true forces the playing state, so the icon hides before the player reports
        // playing. Null or false reads view.isPlaying instead.
        val isPlaying = if (isPlay == true) true else view.isPlaying
        view.setPauseVisible(!isPlaying)
    }

    fun seekTo(position: Long) {
        // Positions past the end restart from zero: with a duration of 10000, seeking to 12000
        // goes to 0.
        val newPosition = if (position > view.videoDuration) 0L else position
        view.seekTo(newPosition)
        view.play()
        updatePauseIcon()
    }

    fun playVideo(videoData: RedVideoData, trackListener: PlayerSettings) {
        view.setPauseVisible(false)
        with(view) {
            // The qualifier is needed because the parameter shadows the property and this inside
            // with refers to the view.
            this@VideoPresenter.videoData = videoData
            val dataSource = videoData.toRedVideoDataSource(
                isVideoImageMixedLink = true
            )
            // With autoplay off, nothing plays until play or startPlayback is called.
            dataSource.options().setAutoPlay(false)
            dataSource.options().setBufferSize(512L)
            // Caching is turned on only for a positive file size, which becomes the cache size.
            if (videoData.fileSize > 0) {
                dataSource.options().setCache(true).cacheSize = videoData.fileSize
            }
            dataSource.options().preload = true
            dataSource.options().hardwareDecode = true
            playData(dataSource, DefaultPageConfig(viewStateHandler = ScreenOnStateHandler(powerManager)), trackListener)

            // 选择前端缩放模式
            chooseScaleTypes(videoData)
        }
    }
}
