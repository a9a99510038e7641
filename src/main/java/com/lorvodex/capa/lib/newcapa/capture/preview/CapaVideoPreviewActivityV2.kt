/*
 * Plays a full-screen preview of one slice of the video held by the current editor session,
 * together with its animation filter and background music, and closes itself when playback
 * completes, when it is tapped or when it is paused. Launch extras are read lazily through the
 * companion's start method, while the EditableVideo comes from CapaSessionManager in onCreate, and
 * the preview is dropped from the session again in onDestroy. The render surface is captured by a
 * SurfaceHolder callback and handed to the player only on the first window focus, after layout has
 * sizes to work with. Music is started in the same focus step, offset by the length of the slices
 * before the played one.
 */
package com.lorvodex.capa.lib.newcapa.capture.preview

import android.content.Context
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.widget.FrameLayout
import app.camera.MusicPlayerHost
import app.capa.commons2.BackgroundExecutor
import app.capa.commons2.CropHelper
import app.capa.commons2.ScreenSizeHelper
import app.capa.commons2.runDelayedIfAttached
import app.capa.init.player.VideoPlayer2
import app.capa.init.player.VideoPlayer2.VideoPlayerListener
import app.capa.init.player.VideoPlayer2.VideoPlayerState
import app.capa.init.player.VideoPlayerBuilder
import app.keyboard.DisplayUtils
import app.statusbar.NavigationBarHelper
import app.statusbar.StatusBarHelper
import app.capa.videotemplate.toolbar.CapaBaseActivity
import capa.camera.mode.isCurrentSliceTypeOne
import capa.session.CapaSessionManager
import com.lorvodex.android.avfoundation.entity.FilterType
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.session.CapaVideoModel
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import kotlinx.android.synthetic.main.capa_activity_video_preview_v2.*
import tags.audio.MediaPlayerManager
import xy.utils.ext.createIntent
import xy.utils.ext.hide
import xy.utils.ext.show
import java.io.File

class CapaVideoPreviewActivityV2 : CapaBaseActivity(), MusicPlayerHost.MusicPlayerCallback {

    /**
     * Falls back to an empty list when the extra is absent, so reads never see null.
     */
    private val videoList by lazy {
        intent.getParcelableArrayListExtra(PARAM_VIDEO_MODEL_LIST) ?: arrayListOf<CapaVideoModel>()
    }
    private val needPlayIndex by lazy { intent.getIntExtra(PARAM_FIRST_PLAY_INDEX, 0) }
    /**
     * The start method puts no slice mode or slice count extra, so activities it launches read 0
     * for both.
     */
    private val sliceMode by lazy { intent.getIntExtra(PARAM_VIDEO_SLICE_MODE, 0) }
    private val sliceNum by lazy { intent.getIntExtra(PARAM_VIDEO_SLICE_NUM, 0) }
    private val totalTime by lazy { intent.getIntExtra(PARAM_VIDEO_TOTAL_TIME, 0) }
    private val maskViewHeight by lazy { intent.getIntExtra(PARAM_MASK_VIEW_HEIGHT, 0) }
    private val currentTotalTime by lazy { intent.getFloatExtra(PARAM_FREE_VIDEO_TOTAL_TIME, 0f) }
    /**
     * Screen height minus the status bar height on notched screens only.
     */
    private val viewContentHeight by lazy {
        ScreenSizeHelper.instance.getScreenHeight(this) - if (StatusBarHelper.instance.hasNotch(this)) CropHelper.instance.getStatusBarHeight(resources) else 0
    }
    /**
     * Space left below a 16:9 frame: for a 1080 px wide, 2400 px tall screen with no notch and a
     * 126 px navigation bar, 2400 - 1911 - 126 = 363 px.
     */
    private val bottomMakHeight916 by lazy { viewContentHeight - (DisplayUtils.getScreenWidth() * 1.77f).toInt() - NavigationBarHelper.instance.getHeight(this) }

    private var startPlayTime = 0L
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var isFirstFocus = true
    private var mCurrentSlicePosition = 0
    private var videoPlayer: VideoPlayer2? = null
    private var musicPlayer: MediaPlayerManager? = null
    private lateinit var editableVideo: EditableVideo
    private var surface: Surface? = null

    /**
     * Ending playback closes the preview; size and prepare events are ignored.
     */
    private val eventListener = object : VideoPlayerListener {
        override fun onStateChanged(playerState: VideoPlayerState) {
            if (playerState == VideoPlayerState.COMPLETED) {
                finish()
            }
        }
        override fun onSizeChanged(width: Int, height: Int) {}
        override fun onPrepared() {}
    }

    private fun getVideoDurationAt(index: Int) = if (sliceMode.isCurrentSliceTypeOne()) currentTotalTime else videoList[needPlayIndex].videoDuration

    /**
     * Dimensions come from the first slice whatever slice is played, and the played index becomes
     * the slice position used for the music offset.
     */
    private fun readVideoSize() {
        videoWidth = editableVideo.sliceList[0].videoMetadata.videoWidth
        videoHeight = editableVideo.sliceList[0].videoMetadata.videoHeight
        mCurrentSlicePosition = needPlayIndex
    }

    private fun hasMaskView(): Boolean {
        return maskViewHeight != 0
    }

    /**
     * With a mask, the frame is square and pushed down by the mask height; without one, it uses a
     * 0.56 ratio with a bottom margin of bottomMakHeight916 (its top margin is then 0, since
     * maskViewHeight is 0 in this branch).
     */
    private fun updateVideoLayout() {
        if(hasMaskView()) {
            videoLayout.setAspectRatio(1.0f)

            val layoutParams = videoLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, maskViewHeight, 0, 0)
        } else {
            videoLayout.setAspectRatio(0.56f)

            val layoutParams = videoLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.setMargins(0, maskViewHeight, 0, bottomMakHeight916)
        }
    }

    /**
     * Only an animation-type filter shows and plays the animation view, returning early; any other
     * filter, or none, hides and stops it.
     */
    private fun setupAnimPlayer() {
        editableVideo.filter?.let {
            if (it.filterType == FilterType.FILTER_TYPE_ANIMATION.type) {
                animPlayerView.show()
                animPlayerView.play(File(FilterType.getAnimationFilterFolder(it.filterPath)), true)
                return
            }
        }
        animPlayerView.hide()
        animPlayerView.stop()
    }

    /**
     * Attaches the surface only if surfaceCreated has already stored one, and registers the
     * listener that finishes the activity on completion.
     */
    private fun createVideoPlayer() = VideoPlayerBuilder().apply {
        surface?.let {
            setSurface(it)
        }
        setListener(eventListener)
        videoPlayer = this
    }

    /**
     * The listener is removed before release so a late COMPLETED state cannot call finish on a
     * released player.
     */
    private fun releaseVideoPlayer() {
        videoPlayer?.stop()
        videoPlayer?.removeListener(eventListener)
        videoPlayer?.release()
    }

    /**
     * Any previous music player is released first, so at most one looping player is kept.
     */
    private fun setupBackgroundMusic() {
        val bgMusicBean = editableVideo.backgroundMusic
        if (bgMusicBean == null) {
            musicPlayer?.release()
            musicPlayer = null
            return
        }

        musicPlayer?.release()
        musicPlayer = MediaPlayerManager.getInstance().createBuilder().apply {
            setLooping(true)
        }.build()

        var totalDuration = 0L
        musicPlayer?.play(editableVideo.backgroundMusic?.filePath, null)
        // Duration of the slices before the one being played, used as the music offset
        for (i in 0 until mCurrentSlicePosition) {
            totalDuration += (editableVideo.sliceList.getOrNull(i)?.videoSource?.videoDuration ?: 0L)
        }
        if (totalDuration > 0L) {
            // Music duration is read after a 100 ms delay, and only while the root layout is still
            // attached; a duration of 0 skips the seek.
            rootLayout.runDelayedIfAttached(100) {
                val musicDuration = musicPlayer?.duration ?: 0L
                if (musicDuration > 0L) {
                    musicPlayer?.seekTo((totalDuration % musicDuration).toInt())
                }
            }
        }
    }

    override fun onRenderStart() {

    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {

    }

    /**
     * Applies the same fade pair on close as on open.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.capa_activity_alpha_in, R.anim.capa_activity_alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Cutout overlay and full-screen mode are set before super.onCreate and before the content
        // view is inflated.
        StatusBarHelper.instance.enableCutoutOverlay(window)
        setFullScreenMode(true)
        super.onCreate(savedInstanceState)

        // Without an editable video in the session the activity finishes and returns before any
        // layout is inflated.
        editableVideo = CapaSessionManager.getOrStartSession().getEditorSession().getEditableVideo() ?: run {
            finish()
            return
        }

        overridePendingTransition(R.anim.capa_activity_alpha_in, R.anim.capa_activity_alpha_out)
        setContentView(R.layout.capa_activity_video_preview_v2)
        // Any tap on the root closes the preview.
        rootLayout.setOnClickListener { finish() }

        rendererView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder?) {}
            // The stored surface is read later, on first focus, by createVideoPlayer.
            override fun surfaceCreated(holder: SurfaceHolder?) {
                surface = holder?.surface
            }
        })

        readVideoSize()
    }

    override fun onDestroy() {
        super.onDestroy()
        animPlayerView?.release()
        // Clears the session's editable video so the preview's copy does not stay behind.
        CapaSessionManager.getOrStartSession().getEditorSession().setEditableVideo(null)
        // Music is released off the main thread through the shared background executor.
        BackgroundExecutor.instance.execute({
            musicPlayer?.release()
            musicPlayer = null
        }, "Pre_Bgm")
    }

    /**
     * Pausing releases the video player and closes the preview, so it never resumes from the
     * background.
     */
    override fun onPause() {
        super.onPause()
        animPlayerView?.pause()
        releaseVideoPlayer()
        finish()
    }

    override fun onResume() {
        super.onResume()
        animPlayerView?.resume()
        runWhenReady { setupAnimPlayer() }
    }

    /**
     * Setup runs once, on the first gain of focus, when the window has been laid out and the
     * surface is usually ready.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirstFocus) {
            isFirstFocus = false
            updateVideoLayout()
            createVideoPlayer().apply {
                play(editableVideo.sliceList[needPlayIndex].videoSource.videoPath, true)
            }
            setupBackgroundMusic()
        }
    }


    companion object {
        const val TAG = "VideoPreviewV2"
        private const val PARAM_VIDEO_MODEL_LIST = "video_model_list"
        private const val PARAM_FIRST_PLAY_INDEX = "first_play_index"
        private const val PARAM_VIDEO_SLICE_MODE = "video_slice_mode"
        private const val PARAM_VIDEO_SLICE_NUM = "video_slice_num"
        private const val PARAM_VIDEO_TOTAL_TIME = "video_total_time"
        private const val PARAM_MASK_VIEW_HEIGHT = "mask_view_height"
        private const val PARAM_FREE_VIDEO_TOTAL_TIME = "free_video_total_time"

        fun start(context: Context?, videoModelList: List<CapaVideoModel>, firstPlayIndex: Int, totalTime: Int, maskHeight: Int, currentTotalTime: Float) {
            context?.startActivity(
                context.createIntent(
                    CapaVideoPreviewActivityV2::class.java,
                    PARAM_VIDEO_MODEL_LIST to videoModelList,
                    PARAM_FIRST_PLAY_INDEX to firstPlayIndex,
                    PARAM_VIDEO_TOTAL_TIME to totalTime,
                    PARAM_MASK_VIEW_HEIGHT to maskHeight,
                    PARAM_FREE_VIDEO_TOTAL_TIME to currentTotalTime
                )
            )
        }
    }
}
