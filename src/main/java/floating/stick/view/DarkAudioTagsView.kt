/*
 * Shows an audio sticker label on a page. It sizes a spacer and duration text from the sticker's
 * duration, and uses right-to-left layout when alignment is 1. Taps go to a ClickHandler that
 * holds the view through a SoftReference. Depending on source type and which side was tapped, it
 * either resets and resizes the sticker or downloads the audio through DownloadCache and plays it.
 * play toggles between starting MediaPlayerManager and pausing, and the progress view's start and
 * end callbacks drive the icon animation and notify the parent.
 */
package floating.stick.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.keyboard.ActivityUtil
import app.core.media.player.AudioPlayer
import skin.utils.SkinResourceUtils
import tags.audio.AudioModeManager
import tags.audio.MediaPlayerManager
import tags.audio.cache.AudioDownloadType
import tags.audio.cache.DownloadCache
import app.guide.GuideConfig
import app.core.tags.library.guide.anim.util.GuideAnimationUtil
import app.common.core.TagLogger
import app.sticker.FloatingStickModel
import app.tags.loadmore.CapaPagesView2
import app.core.tags.library.pages.view.DislikeDataSource
import app.tags.loadmore.PagesClickListener
import tags.library.flags.FeatureFlags
import tags.sticker.view.CapaPageParent
import app.core.ui.display.DisplayUtil
import com.lorvodex.tags.library.R
import com.lorvodex.tags.library.capacommon.widget.view.RippleGuideLayout
import com.lorvodex.tags.library.pages.view.AudioProgressView
import com.lorvodex.tags.library.widget.EllipsisTextView
import java.lang.ref.SoftReference
import kotlin.math.roundToInt

/**
 * 音频TagsView实现
 */
@SuppressLint("ViewConstructor")
class DarkAudioTagsView(override val parent: CapaPageParent, override val floatingStickModel: FloatingStickModel) :
    CapaPagesView2(parent, floatingStickModel), ExecutorProvider, DislikeDataSource {

    /**
     * True while audio is playing, so the next play call pauses instead. play flips it after each
     * call, and onProgressEnd and resizeStickerForPage clear it.
     */
    private var isPlay = false

    private val mediaPlayerManager = MediaPlayerManager.getInstance()
    private val downloadCache = DownloadCache.getInstance()

    init {
        // Inflating with this view as root is what lets the findViewById calls below and in
        // setupViews find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.tags_dark_audio_tags_view, this)
        mLayout = findViewById(R.id.layView)
        mRightView = findViewById(R.id.pageRightView)
        initLayouts()

        setupViews()
        // Runs after setupViews, so the breathing animation that setupViews starts on
        // leftBreathingView is stopped right away.
        stopLeftBreathing()
        initRightText()
        mRightText = EllipsisTextView(context)
        mLeftView = findViewById(R.id.leftView)
    }

    override val TAG = "DarkAudioTagsView"
    /**
     * Starts true. onPause sets it false and onResume sets it true, and play does nothing while it
     * is false.
     */
    private var isActive: Boolean = true


    /**
     * Called from the download callback just before play. It hides the loading spinner only if it
     * is visible, then shows the play icon.
     */
    private fun showAudioIcon() {
        if (findViewById<ImageView>(R.id.ivAudioLoading).visibility == View.VISIBLE) {
            findViewById<ImageView>(R.id.ivAudioLoading).clearAnimation()
            findViewById<ImageView>(R.id.ivAudioLoading).visibility = GONE
        }
        findViewById<ImageView>(R.id.audioIcon).visibility = View.VISIBLE
    }

    private fun setupViews() {
        // Sizes are in dp and converted with the system display metrics. At density 3, the 30dp
        // row is 90px and the 16dp icons are 48px.
        if(FeatureFlags.isNewLabelUI()){
            (findViewById<RelativeLayout>(R.id.pageRightView).layoutParams).height =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
            findViewById<ImageView>(R.id.audioIcon).layoutParams.apply {
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
            }
            findViewById<ImageView>(R.id.ivAudioLoading).layoutParams.apply {
                height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
            }
            findViewById<ImageView>(R.id.ivAudioLoading).setImageDrawable(
                SkinResourceUtils.getSkinDrawable(R.drawable.tags_dark_audio_loading_v2))
            // The audioIcon drawable must be an AnimationDrawable, because the progress callbacks
            // cast it to one.
            findViewById<ImageView>(R.id.audioIcon).setImageDrawable(SkinResourceUtils.getSkinDrawable(
                R.drawable.tags_dark_audio_play_animation_v2))
        }
        // fixme:这个判断干啥？为啥全局写死了？
        if (parent.mSourceType == 3 || parent.mSourceType == 6) {
            // This changes the shared model. Alignment 0 later sets left-to-right layout and
            // decides which tap zone counts as the left side.
            floatingStickModel.alignment = 0
        }
        val align = floatingStickModel.alignment
        val stickModelData = floatingStickModel.stickModelData.get()

        // Duration in milliseconds, or 0 when there is no stickerInfo.
        with(floatingStickModel.stickerInfo?.let { it.duration } ?: 0) {
            // Rounds to whole seconds, so 2500 ms becomes 3.
            val audioTime = (this / 1000.0).roundToInt()
            findViewById<View>(R.id.audioRoom).apply {
                layoutParams = layoutParams.apply {
                    // Adds 3dp per second after the first: 3 s gives 6dp, and 1 s or less gives 0.
                    width = DisplayUtil.dpToPx(if (audioTime > 1) (audioTime - 1) * 3 else 0)
                }
            }
            findViewById<TextView>(R.id.audioText).text =
                context.resources.getString(R.string.tag_audio_page_time_txt).format(audioTime.toString())
            findViewById<AudioProgressView>(R.id.audioProgress).setDuration(this)
            // 盯着播放进度
            findViewById<AudioProgressView>(R.id.audioProgress)
                .setAudioProgressListener(object : AudioProgressView.AudioProgressListener {
                    override fun onProgressStart() {
                        // The 10 ms post moves the icon animation and the parent callback to the
                        // view's handler.
                        postDelayed(object : Runnable {
                            override fun run() {
                                (findViewById<ImageView>(R.id.audioIcon).drawable as AnimationDrawable).start()
                                parent.onAudioStart()
                            }
                        }, 10)
                    }

                    override fun onProgressEnd() {
                        postDelayed(object : Runnable {
                            override fun run() {
                                val animationDrawable =
                                    findViewById<ImageView>(R.id.audioIcon).drawable as AnimationDrawable
                                // Selects frame 0 before stopping so the icon rests on its first
                                // frame. Clearing isPlay means the next tap starts playback again.
                                animationDrawable.selectDrawable(0)
                                animationDrawable.stop()
                                parent.onAudioStop()
                                isPlay = false
                            }
                        }, 10)
                    }
                })
        }
        // Alignment 1 gives right-to-left, which mirrors the left and right parts. Any other value
        // gives left-to-right.
        findViewById<LinearLayout>(R.id.layView).layoutDirection =
            (if (align == 1) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR);
        needResizeView = true
        if (needResizeView) {
            // 需要重新调整尺寸时先设为近乎透明
            findViewById<LinearLayout>(R.id.layView).alpha = 1e-5f
        }
        // The SoftReference keeps the model's click listener from holding the view strongly. When
        // the reference is cleared, taps do nothing.
        stickModelData.addClickListener(ClickHandler(SoftReference(this)))
        GuideAnimationUtil.startBreathing(findViewById<RippleGuideLayout>(R.id.leftBreathingView))
    }

    /**
     * Handles taps on the sticker. It decides between resizing and playback, and reaches the view
     * only through pageRef.
     */
    class ClickHandler(ref: SoftReference<CapaPagesView2>) :
        PagesClickListener(ref) {
        override fun onClick(clickPoint: Point) {
            pageRef.get()?.apply {
                val activity = ActivityUtil.getActivity(context)
                // Taps are ignored once the host activity is missing, finishing or destroyed.
                if (activity == null || activity.isFinishing || activity.isDestroyed) {
                    return
                }
                // For these source types, every tap resets and resizes, and audio never plays.
                if (sourceType == 3 || sourceType == 4 || sourceType == 6 || sourceType == 5) {
                    resizeStickerForPage()
                } else {
                    // The first sticker point serves as the x reference. If there are no points,
                    // the tap is ignored.
                    val counterClockPoint = capaStickerMode?.points?.getOrNull(0)
                    counterClockPoint?.let {
                        // With alignment 0 and a point at 100 with leftView 40 wide, x ≤ 140
                        // counts as left and x = 141 plays audio. For other alignments, taps past
                        // point plus pageRightView's width count as left.
                        val isInLeft = if (floatingStickModel.alignment == 0) {
                            clickPoint.x <= it + (findViewById<LinearLayout>(R.id.leftView)).measuredWidth
                        } else {
                            clickPoint.x > it + (findViewById<RelativeLayout>(R.id.pageRightView)).measuredWidth
                        }
                        // 区分是左右侧
                        if (isInLeft) {
                            GuideConfig.setImageCreateAuthorChangeGuideShowTime(-1L)
                            resizeStickerForPage()
                        } else {
                            showAudioGuidePopup()
                        }
                    }
                }
            }
        }

        /**
         * Requires the page to be a DarkAudioTagsView, because the cast throws otherwise. For
         * source type 2, it shifts the sticker by layoutWidth minus 12dp: with a 200px layout at
         * density 2 that is 176px, moved right for alignment 0 and left otherwise.
         */
        override fun resizeStickerForPage() {
            val page = pageRef.get() ?: return
            val tagsView = page as DarkAudioTagsView
            tagsView.capaStickerMode?.apply {
                tagsView.resetAudioState()
                if (tagsView.parent.mSourceType == 2) {
                    val moveX = layoutWidth - DisplayUtil.dpToPxF(12f)
                    translateBy(
                            if (tagsView.floatingStickModel.alignment == 0) moveX else -moveX,
                            0f
                    )
                }
                // Marks the view for resizing before the parent is told the sticker changed.
                tagsView.needResizeView = true
                tagsView.parent.onStickerChanged()
                tagsView.isPlay = false
            }
        }

        /**
         * Does nothing without a context or an audioUrl. On a successful download, it shows the
         * icon and passes the local path to play. The other callbacks are null.
         */
        private fun downloadAudio() {
            val page = pageRef.get() ?: return
            val tagsView = page as DarkAudioTagsView
            tagsView.context?.let { context ->
                tagsView.floatingStickModel.stickerInfo?.let { it.audioUrl }?.let {
                    tagsView.downloadCache.download(
                        context, it,
                        null, AudioDownloadType.CAPA_AUDIO_DOWNLOAD, { path ->
                            tagsView.showAudioIcon()
                            tagsView.play(path)
                        }, null, null
                    )
                }
            }
        }

        /**
         * On this view, the guide popup action downloads the audio and plays it.
         */
        override fun showAudioGuidePopup() {
            downloadAudio()
        }
    }

    /**
     * Toggles playback for a local file path. It returns early, without changing isPlay, when the
     * host activity is destroyed or the view is inactive.
     */
    fun play(path: String) {
        TagLogger.debug(TAG, "play path: $path")
        if (context is Activity && (context as Activity).isDestroyed) {
            return
        }
        if(!isActive){
            return
        }
        TagLogger.debug(TAG, "play start ")
        TagLogger.warn("DarkAudioTagsView", "mIsPlay-- ${isPlay}")
        if (isPlay) {
            pause()
        } else {
            // Each start builds a player with the mode listener. When playback completes, the
            // progress view is reset.
            mediaPlayerManager.createBuilder()
                    .setModeListener(audioModeListener)
                    .build()
                    .play(path, object : AudioPlayer.PlayerCompletionListener {
                        override fun onCompletion() {
                            findViewById<AudioProgressView>(R.id.audioProgress).reset()
                        }
                    })
            // Starts the progress view, whose start callback begins the icon animation.
            findViewById<AudioProgressView>(R.id.audioProgress).toggle()
        }
        // Flipped after either branch. pause itself leaves isPlay unchanged.
        isPlay = !isPlay
    }

    private var audioModeListener: AudioModeManager.AudioModeListener =
        object : AudioModeManager.AudioModeListener {
            override fun onSpeakerChanged(isEnabled: Boolean) {
            }

            // When the mode switches away from system mode, the progress view is reset and toggled
            // so its display restarts from zero.
            override fun onModeChanged(isSystemMode: Boolean) {
                if (!isSystemMode) {
                    findViewById<AudioProgressView>(R.id.audioProgress).reset()
                    findViewById<AudioProgressView>(R.id.audioProgress).toggle()
                }
            }
        }

    override fun onResume() {
        isActive = true
    }

    override fun onPause() {
        isActive = false
    }

    override fun stopLeftBreathing() {
        GuideAnimationUtil.stopBreathing(findViewById<RippleGuideLayout>(R.id.leftBreathingView))
    }

    /**
     * Stops playback and drops the mode listener from the shared MediaPlayerManager when the view
     * leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TagLogger.debug(TAG, "onDetachedFromWindow")
        pause()
        mediaPlayerManager.clearModeListener()
    }

    /**
     * Also removes the URL's entry from DownloadCache. Callers such as onDetachedFromWindow do not
     * change isPlay.
     */
    override fun pause() {
        mediaPlayerManager.pause()
        findViewById<AudioProgressView>(R.id.audioProgress).reset()
        floatingStickModel.stickerInfo?.let { it.audioUrl }?.let {
            downloadCache.removeCache(
                it
            )
        }
    }
}
