/*
 * Shows a full-screen pager of video scripts that the user can browse, preview and pick. After
 * inflation it reads a script id from the host activity's intent. Once the pager has been
 * measured, it sizes and centres the pages, attaches the banner adapter and loads scripts from
 * VideoScriptStore, then selects the page for that id or the first page. Each selection updates
 * the name and description, pauses the attached players, loads the selected page's video and
 * records a tracking event. Callers hear about the use and close buttons through two callback
 * properties, while show() and hide() slide the view in and out.
 */
package com.lorvodex.capa.lib.newcapa.capture.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.app.capa.common.prefs.CapaPreferenceUtils
import app.capa.text.input.CapaGuideTips
import app.capa.material.prop.VideoTemplateBannerAdapter
import app.capa.script.VideoScriptStore
import capa.session.CapaSessionManager
import app.capa.switchmap.CoverPageTransformer
import app.tracker.actions.PostTrackUtils
import ui.toast.ToastUtils
import xy.utils.device.DisplayUtils
import xy.utils.ext.hide
import xy.utils.ext.show
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import com.app.widgets.res.extensions.getViewString
import app.base.HostActivity
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.viewpager.ViewPagerPageScrollEvent
import com.jakewharton.rxbinding3.viewpager.pageScrollEvents
import com.jakewharton.rxbinding3.viewpager.pageSelections
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.autoDisposable
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.video.entity.VideoScriptBean
import com.lorvodex.capa.lib.videoplay.VideoTemplatePlayWidget
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class ScriptListFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The init block sets this to true, so the view counts as showing until hide() is called, and
     * reportCurrentScript depends on that.
     */
    private var isShowing: Boolean = false
    val adapter by lazy {
        VideoTemplateBannerAdapter(context)
    }
    /**
     * setupPager assigns this before its posted block runs, so it is set by the time loadScripts
     * calls resetView.
     */
    private lateinit var pageTransformer: CoverPageTransformer

    val repo = VideoScriptStore()

    /**
     * An index into the store's list, meaning the adapter's real position rather than the raw
     * pager position; it starts at 0.
     */
    private var currentSelectPage = 0

    private val heightRatio = 9f / 16f

    init {
        LayoutInflater.from(context).inflate(R.layout.capa_select_script_view_layout, this, true)
        isFocusable = true
        isClickable = true
        gravity = Gravity.CENTER_HORIZONTAL
        fitsSystemWindows = true
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.isShowing = true
    }

    private fun pauseAllVideos() {
        // Only pages the pager has attached are its children, so this loop never reaches players
        // on detached pages.
        var pagerCount = findViewById<ViewPager>(R.id.videoScriptPager).childCount
        if (pagerCount <= 0) return
        for (i in 0 until pagerCount) {
            findViewById<ViewPager>(R.id.videoScriptPager).getChildAt(i)
                .findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)?.pause()

        }
    }

    private fun playScriptVideo(videoScript: VideoScriptBean?, position: Int) {
        // The page is matched by a "myview" tag built from the raw pager position; if no attached
        // page has that tag, videoPlayer is null and PlayVideoTask does nothing.
        val view = findViewById<ViewPager>(R.id.videoScriptPager)
            .findViewWithTag<View>("myview" + position)
        val videoPlayer = view?.findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)

        // A player that is already playing is left alone, so selecting its page again does not
        // reload the video.
        if (videoPlayer?.isPlaying() == true) return
        videoScript?.apply {
            this@ScriptListFloatView.post(PlayVideoTask(videoPlayer, this))
        }
    }

    private fun startCurrentVideo() {
        // The page is looked up by the tag of the pager's current item, since the pager holds
        // only the pages currently attached.
        val pager = findViewById<ViewPager>(R.id.videoScriptPager)
        pager.findViewWithTag<View>("myview" + pager.currentItem)
            ?.findViewById<VideoTemplatePlayWidget>(R.id.videoSampleView)?.start()
    }

    var onUseScriptBtnClick: ((view: View, script: VideoScriptBean?) -> Unit)? = null
    var onCloseSelectScriptView: ((view: View, script: VideoScriptBean?, isFirstShow: Boolean) -> Unit)? =
        null

    /**
     * Stays true until show() is first called and is passed to the close callback.
     */
    private var firstShow: Boolean = true

    private fun showCaptureTipOnce(targetView: View, forceShow: Boolean = false): Boolean {
        // The preference flag limits the tip to one showing across runs unless forceShow is set,
        // and the flag is written before the tip is shown.
        if (CapaPreferenceUtils.getBoolean("show_script_capture_tip", false) && !forceShow) {
            return false
        }
        CapaPreferenceUtils.putBoolean("show_script_capture_tip", true)
        CapaGuideTips.showScriptCaptureTip(targetView)
        return true
    }

    private fun showScriptInfo(videoScript: VideoScriptBean?, progress: Float = 1f) {
        videoScript?.let {
            //展示蒙层
            showCaptureTipOnce(findViewById<TextView>(R.id.videoScriptName))
            findViewById<TextView>(R.id.videoScriptDesc).text = it.description
            findViewById<TextView>(R.id.videoScriptName).text = it.scriptName
            // progress defaults to 1, which leaves both texts fully opaque.
            findViewById<TextView>(R.id.videoScriptDesc).alpha = progress
            findViewById<TextView>(R.id.videoScriptName).alpha = progress
        }
    }

    private fun getPageSize(): Pair<Int, Int> {
        val viewPager = findViewById<ViewPager>(R.id.videoScriptPager)
        val h = viewPager.measuredHeight
        // Pages are 9:16 and sized from the pager's height; for example, a measured height of 1600
        // gives a width of 900 and returns (900, 1600).
        return Pair((h * heightRatio).toInt(), h)
    }

    @SuppressLint("RxDefaultScheduler")
    private fun setClickThrottled(view: View, listener: (View) -> Unit) {
        // throttleFirst passes the first click and drops any further click within the next 1500
        // ms, which stops a double tap from firing the listener twice.
        view.clicks().throttleFirst(1500, TimeUnit.MILLISECONDS)
            .autoDisposable(ScopeProvider.UNBOUND)
            .subscribe({
                listener.invoke(view)
            }, {
            })
    }

    private fun loadScriptIdFromIntent() {
        (context as? HostActivity)?.run {
            // If the intent has no scriptId extra, -1 is handed to the store.
            this.intent.getLongExtra("scriptId", -1).let {
                repo.setDeeplinkId(it)
            }
        }
    }

    private fun bindListeners() {
        val btnUseVideo = findViewById<TextView>(R.id.useVideoScript)
        setClickThrottled(btnUseVideo) {
            // When no scripts are loaded, the button only shows a toast and the view stays open.
            if (adapter.getRealCount() > 0) {
                //无论是否打开成功，上报点击
                PostTrackUtils.trackScriptShow(
                    CapaSessionManager.getOrStartSession().sessionId,
                    (repo.getScriptAt(currentSelectPage)?.id ?: "").toString()
                )
                // The callback receives the script at the current selection, and the view then
                // hides itself.
                onUseScriptBtnClick?.invoke(it, repo.getScriptAt(currentSelectPage))
                hide()
                Unit
            } else {
                ToastUtils.showNormalCenter(
                    getViewString(
                        R.string.capa_video_get_script_failed
                    )
                )
            }
        }

        //关闭事件
        findViewById<ImageView>(R.id.closeView).setOnClickListener {
            // The view hides before the close callback runs, and the callback gets the current
            // script (null if there is none) and whether show() has never been called.
            hide()
            onCloseSelectScriptView?.invoke(
                it,
                repo.getScriptAt(currentSelectPage),
                firstShow
            )
        }
        observePageSelection()
    }

    private fun initView() {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.capa_select_script_bg)
        setupPager()
    }

    private fun setupPager() {
        val viewPager = findViewById<ViewPager>(R.id.videoScriptPager)
        pageTransformer = CoverPageTransformer(viewPager)
        // Posted so that the pager already has a measured height when getPageSize reads it.
        viewPager.post {
            viewPager.setPageTransformer(true, pageTransformer)
            viewPager.offscreenPageLimit = 1
            val ph = getPageSize()
            // Equal side padding centres one page so its neighbours show at the edges; with a
            // screen width of 1080 and a page width of 900, each side gets 90 px.
            val startMargin =
                (DisplayUtils.getScreenWidth(viewPager.context) - ph.first) / 2
            viewPager.setPadding(startMargin, 0, startMargin, 0)
            // 14 dp between pages, converted with the system display metrics.
            viewPager.pageMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                14f,
                Resources.getSystem().displayMetrics
            ).toInt()
            viewPager.adapter = adapter
            // Scripts load only after the adapter is attached, so setBanners fills a pager that is
            // already connected to it.
            loadScripts()
        }
    }

    private fun onPageSelected(position: Int) {
        val realPosition = adapter.getRealPosition(position)
        // A repeat of the same script is skipped, except at pager position 0, so the first
        // selection still runs even though currentSelectPage already starts at 0.
        if (currentSelectPage == realPosition && position != 0) return
        currentSelectPage = realPosition
        val scriptAt = repo.getScriptAt(realPosition)
        showScriptInfo(scriptAt)
        pauseAllVideos()
        // The raw position is passed here because page tags are built from pager positions, not
        // from script indexes.
        playScriptVideo(scriptAt, position)
        scriptAt?.let {
            PostTrackUtils.trackScriptOpen(
                CapaSessionManager.getOrStartSession().sessionId,
                it.id.toString()
            )
        }
    }
    private fun loadScripts() {
        repo.loadData().subscribeObservableWithProvider(ScopeProvider.UNBOUND, {
            findViewById<FrameLayout>(R.id.errorLayout).hide()
            findViewById<ViewPager>(R.id.videoScriptPager).show()
            adapter.setBanners(it)
            if (it.size > 1) {
                pageTransformer.resetView(findViewById<ViewPager>(R.id.videoScriptPager).getChildAt(1))
            }
            // A negative index from the store falls back to the first page; for example, -1
            // becomes 0.
            val selectPage = Math.max(repo.indexOfDeeplinkId(), 0)
            findViewById<ViewPager>(R.id.videoScriptPager).currentItem = selectPage
            // Called directly so the selected page's info, video and tracking run right after
            // loading, whether or not setting currentItem triggers a selection event.
            onPageSelected(selectPage)
        }, {
            // On a load error the error layout replaces the pager.
            findViewById<FrameLayout>(R.id.errorLayout).show()
            findViewById<ViewPager>(R.id.videoScriptPager).hide()
        })
    }

    fun show() {
        this.isShowing = true
        firstShow = false
        // The view slides from its current translationY back to 0 while fading in over 150 ms, and
        // then the current page's player is started.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@ScriptListFloatView, "translationY", translationY, 0f),
                ObjectAnimator.ofFloat(this@ScriptListFloatView, "alpha", 0f, 1f)
            )
            duration = 150
        }.start()
        startCurrentVideo()
    }

    fun reportCurrentScript() {
        // A script-open event is recorded only while the view is showing.
        if (!this.isShowing) return
        repo.getScriptAt(currentSelectPage)?.let {
            PostTrackUtils.trackScriptOpen(
                CapaSessionManager.getOrStartSession().sessionId,
                it.id.toString()
            )
        }
    }

    fun getVideoScript(): VideoScriptBean? {
        // This always returns the first script in the store, not the selected one.
        return repo.getScriptAt(0)
    }

    fun hide() {
        this.isShowing = false
        pauseAllVideos()
        // The players are paused first, and then the view slides down by the screen height while
        // fading out over 150 ms.
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    this@ScriptListFloatView,
                    "translationY",
                    0f,
                    DisplayUtils.getScreenHeight().toFloat()
                ),
                ObjectAnimator.ofFloat(this@ScriptListFloatView, "alpha", 1f, 0f)
            )
            duration = 150
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The deeplink id is stored before initView starts the pager setup, which later loads
        // scripts and looks up that id.
        loadScriptIdFromIntent()
        initView()
        bindListeners()
    }

    private class PlayVideoTask(
        private val videoPlayer: VideoTemplatePlayWidget?,
        private val tmpl: VideoScriptBean
    ) : Runnable {
        override fun run() {
            // A missing media object or URL becomes an empty string.
            videoPlayer?.setVideoUrl(tmpl.media?.video ?: "", tmpl.media?.image ?: "")
        }
    }

    fun setSelectItemPosition(position: Int) {
        // When the page actually changes, the pageSelections subscription carries this change on
        // to onPageSelected.
        findViewById<ViewPager>(R.id.videoScriptPager).currentItem = position
    }

    /**
     * Gives callers the pager's scroll events, for example to follow swipe progress.
     */
    fun pageChangeEvents(): Observable<ViewPagerPageScrollEvent> {
        return findViewById<ViewPager>(R.id.videoScriptPager).pageScrollEvents()
    }

    /**
     * The subscription is unbound, so it lasts as long as the pager emits events.
     */
    private fun observePageSelection() {
        findViewById<ViewPager>(R.id.videoScriptPager)
            .pageSelections()
            .subscribeObservableWithCrashAndProvider(ScopeProvider.UNBOUND) { position ->
                onPageSelected(position)
            }
    }
}
