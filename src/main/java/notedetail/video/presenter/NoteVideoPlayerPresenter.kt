/*
 * Drives a VideoPlayerView for note videos. startPlayback builds a data source from RedVideoData
 * with fixed player settings and hands it to the view, then picks cover and render scale types
 * from the aspect ratio. Play, pause, toggle and seek go through view extension functions, then
 * updatePlayState refreshes the pause indicator. Duration, position and state streams are read
 * straight from the view.
 */
package notedetail.video.presenter

import android.content.Context
import android.os.PowerManager
import app.core.controller.ViewWrapper
import app.files.CapaToast
import app.player.config.PlayerSettings
import app.video.convert.RedVideoData
import app.video.convert.toRedVideoDataSource
import app.video.player.VideoEvent
import app.video.player.getVideoDuration
import app.video.player.isPlaying
import app.video.player.observeVideoPlayerPosition
import app.video.player.observeVideoPlayerState
import app.video.player.pause
import app.video.player.play
import app.video.player.seekTo
import app.video.player.source.RedVideoDataSource
import app.video.render.RenderScaleType
import app.video.widget.di.VideoPlayerView
import app.video.widget.di.power.PowerViewStateHandler
import com.facebook.drawee.drawable.ScalingUtils
import io.reactivex.Observable
import ui.config.DefaultPageConfig

class NoteVideoPlayerPresenter(view: VideoPlayerView) : ViewWrapper<VideoPlayerView>(view) {

    private var powerManager: PowerManager? = null
    private var videoData = RedVideoData()

    init {
        // The safe cast leaves powerManager null if the service is not a PowerManager; it is later
        // handed to PowerViewStateHandler in startPlayback.
        powerManager = view.getContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
    }

    private fun setScaleTypes(coverType: ScalingUtils.ScaleType, renderType: RenderScaleType) {
        view.coverViewScaleType = coverType
        view.renderViewScaleType = renderType
    }

    private fun updateScaleTypes(videoData: RedVideoData) {
        // Crop is chosen only for a ratio below 0.58 on a portrait screen: a ratio of 0.5 on a
        // 1080x2340 screen crops, while 0.6, or any ratio on a landscape screen, fits.
        if (videoData.getAspectRatio() < .58f && CapaToast.getScreenWidth() < CapaToast.getScreenHeight()) {
            setScaleTypes(ScalingUtils.ScaleType.CENTER_CROP, RenderScaleType.CenterCrop)
        } else {
            setScaleTypes(ScalingUtils.ScaleType.FIT_CENTER, RenderScaleType.FitCenter)
        }
    }

    fun getHostActivity(): androidx.appcompat.app.AppCompatActivity? {
        return view.context as? androidx.appcompat.app.AppCompatActivity
    }

    val videoDuration: Long
        get() = view.getVideoDuration()

    val progress: Observable<Long>
        get() = view.observeVideoPlayerPosition()

    val playerEvents: Observable<in VideoEvent>
        get() = view.observeVideoPlayerState()

    fun play() {
        view.resume()
        updatePlayState(true)
    }

    fun pause() {
        view.pause()
        updatePlayState(false)
    }

    fun togglePlay() {
        if (view.isPlaying()) {
            pause()
        } else {
            // Passes true so the pause indicator hides without querying the player.
            startPlayer()
            updatePlayState(true)
        }
    }

    fun startPlayer() {
        view.play()
    }

    fun updatePlayState(isPlay: Boolean? = null) {
        // An explicit true wins; false or null both fall back to the view's real state, so pause()
        // shows the indicator only once the view stops reporting playing.
        val playing = if (isPlay == true) {
            true
        } else {
            view.isPlaying()
        }
        view.setPauseVisible(!playing)
    }

    fun seekTo(position: Long) {
        // Positions past the end restart from the beginning
        view.seekTo(if (position > view.getVideoDuration()) 0 else position)
        // Seeking always resumes playback, then reads the real state for the indicator.
        view.play()
        updatePlayState()
    }

    fun startPlayback(videoData: RedVideoData, trackListener: PlayerSettings) {
        // Hidden up front because the source below is set to autoplay.
        view.setPauseVisible(false)
        this.videoData = videoData
        val videoSource: RedVideoDataSource = videoData.toRedVideoDataSource(true)
        videoSource.playerConfig().setLooping(false)
        videoSource.playerConfig().setBufferSize(512)
        // Seek-on-start is enabled only for a positive start position; zero or negative starts
        // from the default.
        if (videoData.getStartPosition() > 0) {
            videoSource.playerConfig().setSeekOnStart(true).setStartPosition(videoData.getStartPosition())
        }
        videoSource.playerConfig().setAutoPlay(true)
        videoSource.playerConfig().setCacheEnabled(true)
        view.setVideoSource(videoSource, DefaultPageConfig(stateHandler = PowerViewStateHandler(powerManager)), trackListener)
        updateScaleTypes(videoData)
    }
}
