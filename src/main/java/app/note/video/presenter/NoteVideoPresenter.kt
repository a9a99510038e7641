/*
 * Binds a note list item's view to either a rounded cover image or a looping video player, and
 * lets a caller play, pause, seek and read the position. bindItem is the entry point: it shows the
 * title and picks which container is visible from the item type. It then either sizes and loads
 * the cover, or converts the item and hands a data source to the video widget. The presenter keeps
 * the last bound RedVideoData and a PowerManager obtained once at construction, which is passed to
 * a screen-on handler each time video is bound. The control methods drive the widget directly and
 * keep the play/pause icon in step.
 */
package app.note.video.presenter

import android.content.Context
import android.os.PowerManager
import android.widget.FrameLayout
import app.core.controller.ViewWrapper
import app.entities2.NoteItem
import app.player.config.PlayerSettings
import app.video.convert.RedVideoData
import app.video.convert.toRedVideoDataSource
import app.video.convert2.convertToRedVideoDataByCover
import app.video.player.videoDuration
import app.video.player.videoPlayPosition
import app.video.player.isPlaying as isVideoPlaying
import app.video.player.pause
import app.video.player.passivePause
import app.video.player.play
import app.video.player.release
import app.video.player.seekTo as seekVideoTo
import app.player.scale.ScaleType
import com.facebook.drawee.drawable.ScalingUtils
import com.telnono.search.result.note.item.video.NoteVideoItemView
import com.lorvodex.redplayer.v2.RedVideoView
import app.video.widget.di.screen.ScreenOnStateHandler
import fresco.extensions.loadImageRoundRect
import fresco.extensions.show
import fresco.extensions.showIf
import io.reactivex.Observable
import ui.config.DefaultPageConfig
import xy.utils.device.DisplayUtils
import xy.utils.ext.gone
import xy.utils.ext.throttleClicks

class NoteVideoPresenter(view: NoteVideoItemView) : ViewWrapper<NoteVideoItemView>(view) {

    /**
     * Holds the most recently bound video data after bindVideo has clamped its ratio; it starts as
     * an empty instance.
     */
    private var videoData: RedVideoData = RedVideoData()

    /**
     * Nullable because the safe cast yields null if the service is not a PowerManager, and that
     * null is still passed to ScreenOnStateHandler.
     */
    private var powerManager: PowerManager? = null

    init {
        powerManager =
            view.context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    }

    private fun showTitle(title: String) {
        val tvTitle = weakView.tvTitle
        // Hidden when the title is empty or only whitespace, although the text is set either way.
        tvTitle.showIf(title.trim().isNotBlank())
        tvTitle.text = title
    }

    private fun bindVideo(data: RedVideoData, trackListener: PlayerSettings) {
        val videoView = weakView.videoWidget
        var whRatio = data.videoWHRatio
        // Keeps width-to-height at 2:3 or more for tall videos; the clamped value is written back
        // into data, so later readers of videoData see it too.
        if(whRatio < 0.66666666666f) {
            whRatio = 0.66666666666f
        }
        data.videoWHRatio = whRatio
        // Sizing happens before setVideoData, so the widget already has its final layout params
        // when the source is attached.
        updateVideoLayoutSize(whRatio)
        videoData = data
        val dataSource = toRedVideoDataSource(
            data = data, isOriginScale = true
        ).apply {
            // 是否禁用播放器自动播放
            options.setAutoPlay(false)
            // 设置Buffer的大小
            options.setBufferSize(512L)
            // Only a positive start position turns on seek-on-start; zero or a negative value
            // plays from the beginning.
            if (data.startPosition > 0) {
                // 启动时Seek到指定位置
                options.setSeekOnStart(true).setSeekPosition(data.startPosition)
            }
            // 是否开启缓存播放
            options.setCache(true)
            //设置点播视频循环播放
            options.setLoop(true)
        }
        videoView.setVideoData(
            videoDataSource = dataSource,
            pageConfig = DefaultPageConfig(
                viewStateHandler = ScreenOnStateHandler(powerManager),
            ),
            videoTrackListener = trackListener
        )

        // 设置视频封面图的缩放方式
        videoView.setCoverViewScaleType(ScalingUtils.ScaleType.CENTER_CROP)
        // 设置视频内容的缩放方式
        videoView.setRenderViewScaleType(ScaleType.DEFAULT)
    }

    /**
     * Width depends on orientation. On a 1080px screen at density 3, 16dp is 48px and 103dp is
     * 309px. A landscape ratio of 1.5 then gets 1080-96=984 wide and 656 high, while a clamped
     * portrait 0.6667 gets 1080-48-309=723 wide and about 1084 high.
     */
    private fun updateVideoLayoutSize(whRatio: Float) {
        val padding16Dp = DisplayUtils.dpToPx(16f).toInt()
        val paddingMinimum103Dp = DisplayUtils.dpToPx(103f).toInt()
        val maxWidth = if (whRatio > 1) {
            (DisplayUtils.screenWidth() - 2 * padding16Dp)
        } else {
            (DisplayUtils.screenWidth() - padding16Dp) - paddingMinimum103Dp
        }
        val maxHeight = (maxWidth / whRatio).toInt()
        val videoView = weakView.videoWidget
        // Replaces the layout params entirely with new FrameLayout params, so any margins set
        // earlier are dropped.
        videoView.layoutParams = FrameLayout.LayoutParams(maxWidth, maxHeight)
    }

    /**
     * Uses the same width rule as updateVideoLayoutSize but changes only the width of the existing
     * params, leaving the height as it is; nothing happens if the params are null.
     */
    private fun updateVideoWidth(whRatio: Float) {
        val padding16Dp = DisplayUtils.dpToPx(16f).toInt()
        val paddingMinimum103Dp = DisplayUtils.dpToPx(103f).toInt()
        val maxWidth = if (whRatio > 1) {
            (DisplayUtils.screenWidth() - 2 * padding16Dp)
        } else {
            (DisplayUtils.screenWidth() - padding16Dp) - paddingMinimum103Dp
        }
        val videoView = weakView.videoWidget
        videoView.layoutParams?.width = maxWidth
    }

    fun bindNoteCover(position: Int, item: NoteItem) {
        // 定义最大尺寸
        val padding16Dp = DisplayUtils.dpToPx(16f).toInt()
        val paddingMinimum103Dp = DisplayUtils.dpToPx(103f).toInt()
        // The ratio is clamped here only for sizing; the drawee's aspectRatio below uses the raw,
        // unclamped ratio.
        var whRatio =  item.image.width * 1.0f/item.image.height
        if(whRatio < 0.66666667f) {
            whRatio = 0.66666667f
        }
        val maxWidth = if (whRatio > 1) {
            (DisplayUtils.screenWidth() - 2 * padding16Dp)
        } else {
            (DisplayUtils.screenWidth() - padding16Dp) - paddingMinimum103Dp
        }
        val maxHeight = (maxWidth / whRatio).toInt()
        val simpleDraweeView = weakView.noteCover
        val currentLayoutParams = simpleDraweeView.layoutParams
        // Only the height is set and the width comes from the existing params, while the image is
        // requested resized to the computed maxWidth by maxHeight.
        currentLayoutParams?.height = maxHeight
        simpleDraweeView.layoutParams = currentLayoutParams
        simpleDraweeView.aspectRatio = item.image.width.toFloat() / item.image.height
        simpleDraweeView.loadImageRoundRect(
            imageUrl = item.image.url,
            resizeWidth = maxWidth,
            resizeHeight = maxHeight,
            radius = DisplayUtils.dpToPx(12f).toFloat(),
        )
    }

    fun getContext(): Context {
        return weakView.context
    }

    fun getCurrentPosition(): Long {
        val videoView = weakView.videoWidget
        return videoView.videoPlayPosition
    }

    fun getVideoView(): RedVideoView {
        return weakView.videoWidget
    }

    fun observeVideoClicks(): Observable<Unit> {
        return weakView.throttleClicks()
    }

    /**
     * A user pause calls pause, otherwise passivePause is used; either way the icon switches to
     * the start image without querying the player.
     */
    fun pauseVideo(userPause: Boolean = false) {
        if (userPause) {
            weakView.videoWidget.pause()
        } else {
            weakView.videoWidget.passivePause()
        }
        updatePlayIcon(play = false)
    }

    fun togglePlay() {
        // Goes through the user-initiated paths, so toggling uses pause and play rather than
        // passivePause or resume.
        val isPlaying = weakView.videoWidget.isVideoPlaying
        if(isPlaying) {
            pauseVideo(true)
        } else {
            playVideo(true)
        }
    }

    fun observePlayPauseClicks(): Observable<Unit> {
        // Click on pause container
        val pauseContainer = weakView.playPauseContainer
        return pauseContainer.throttleClicks()
    }

    fun resetVideo() {
        weakView.videoWidget.release()
    }

    fun releaseVideo() {
        val videoView = weakView.videoWidget
        videoView.release()
    }

    fun showStartIcon() {
        updatePlayIcon(play = false)
    }

    fun stopPlayback() {
        weakView.videoWidget.stop()
    }

    fun playVideo(isUserClicks: Boolean = false) {
        if (isUserClicks) {
            weakView.videoWidget.play()
        } else {
            // A non-user resume acts on the current player only if one exists; without one nothing
            // plays, but the icon still shows pause.
            val player = weakView.videoWidget.currentPlayer()
            player?.resume()
        }
        updatePlayIcon(play = true)
    }

    /**
     * Passing true forces the pause icon. False or null falls back to asking the widget, so false
     * can still show the pause icon while the video is playing.
     */
    fun updatePlayIcon(play: Boolean? = null) {
        // Update the icon based on play state
        val playing = if(play == true) true else weakView.videoWidget.isVideoPlaying
        val iconResId = if (playing) {
            com.lorvodex.top.ui.R.drawable.note_detail_video_widget_pause
        } else {
            com.lorvodex.top.ui.R.drawable.note_detail_video_widget_start
        }
        weakView.ivPause.setImageResource(iconResId)
    }

    /**
     * Reads the live player state each time rather than the icon shown.
     */
    val isPlaying: Boolean
        get() {
            return weakView.videoWidget.isVideoPlaying
        }

    fun seekTo(position: Long) {
        // Positions past the end restart from the beginning
        weakView.videoWidget.seekVideoTo(
            if (position > weakView.videoWidget.videoDuration) 0L else position
        )
    }

    /**
     * Only a type of exactly "normal" takes the cover branch; any other value is treated as video.
     * The position goes to the cover converter and to bindNoteCover, and trackListener is used
     * only on the video branch.
     */
    fun bindItem(position: Int, data: NoteItem, trackListener: PlayerSettings) {
        showTitle(data.title)
        // 根据 type 判断视频播放还是视频封面展示
        if (data.type == "normal") {
            // 展示视频封面
            weakView.imageContainer.gone()
            weakView.videoContainer.show()
            bindNoteCover(position, data)
        } else {
            weakView.imageContainer.show()
            weakView.videoContainer.gone()
            // 播放视频逻辑
            bindVideo(data.convertToRedVideoDataByCover(position), trackListener)
        }
    }
}
