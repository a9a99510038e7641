/*
 * Drives a mode-selection screen by wiring page, click and lifecycle streams from the presenter,
 * the activity and the pager adapter into navigation and tracking. Most mode entries start
 * GrantPermissionActivity with an integer postMode extra, either through jumpNetPage or through a
 * banner-specific intent. Banners are fetched once, written into the adapter's shared list, and
 * then read by index from the page-change, selection and click handlers. A shared id set keeps
 * each banner's impression from being tracked more than once per instance. onAttach runs all setup
 * in a fixed order, and onDetach releases the adapter.
 */
package app.capa.injection

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.base.HostActivity
import app.capa.model2.FinishEvent
import app.core.controller.Controller
import app.network.config.ServiceLocator
import app.storage3.KeyValueStore
import app.time.StatusBarUtils
import app.tracker.actions.NoteTargetCapaSession
import album.preload.AlbumPreloadManager
import capa.beauty.BeautyGroupSource
import capa.hashtag.CapaHashTagManager
import capa.session.CapaSessionManager
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.capa.lib.base.CapaApplication
import com.lorvodex.capa.lib.bean.BannerItem
import com.lorvodex.capa.lib.permission.GrantPermissionActivity
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import xy.utils.eventbus.EventBus
import xy.utils.ext.subscribeObservableWithCrash
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import java.util.HashSet

class ModeSelectPresenter : Controller<SelectModePresenter, ModeSelectPresenter, SelectModeRouter>() {

    /**
     * Both injected fields must be set before onAttach runs, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activity: HostActivity
    @Inject
    lateinit var pagerAdapter: ModeSelectAdapter

    /**
     * Holds the banner ids whose impression has already been tracked; both pageSelections and
     * loadBannerList check and fill it.
     */
    private val bannerImpressionDistinctSet = HashSet<String>()

    private fun currentPage(): Int = presenter.currentPosition

    private fun bindEvents() {
        bindPagerEvents()
        bindClicks()
    }

    private fun bindPagerEvents() {
        presenter.pageChangeEvents()
            .subscribeObservableWithCrashAndProvider(this) {
                // Worked example: position 2 with offset 0.7 picks banner 3 with ratio (0.7 - 0.5)
                // * 2 = 0.4, while offset 0.2 keeps banner 2 with ratio 1 - 0.4 = 0.6. At exactly
                // 0.5 the current banner stays, with ratio 0.
                val position: Int
                val baseRatio: Float
                // Past the middle of a swipe the next page's banner takes over
                if (it.positionOffset > 0.5) {
                    position = it.position + 1
                    baseRatio = (it.positionOffset - 0.5f) * 2
                } else {
                    position = it.position
                    baseRatio = 1 - it.positionOffset * 2
                }
                // getOrNull passes null rather than throwing when the list is shorter than the
                // position, for example before banners have loaded.
                presenter.bindBanner(pagerAdapter.banners().getOrNull(position), baseRatio)
            }
        presenter.pageSelections()
            .subscribeObservableWithCrashAndProvider(this) { pos ->
                val banner = pagerAdapter.banners().getOrNull(pos)
                if (banner != null && !bannerImpressionDistinctSet.contains(banner.id)) {
                    bannerImpressionDistinctSet.add(banner.id)
                    NoteTargetCapaSession.trackBannerShow(banner, pos)
                }
                // The adapter's current position is updated before the banner is rebound, and then
                // playback is paused.
                pagerAdapter.setCurrentPosition(pos, true)
                presenter.bindBanner(pagerAdapter.banners().getOrNull(pos))

                pagerAdapter.pause()
            }
        Observable.merge(pagerAdapter.pageClicks(), pagerAdapter.itemUseBtnClicks())
            .subscribeObservableWithCrashAndProvider(this) {
                val current = currentPage()
                // Tapping a page other than the current one only scrolls to it; only a tap on the
                // already-current page acts on its banner.
                if (current != it) {
                    presenter.selectPage(it, true)
                } else {
                    pagerAdapter.banners().getOrNull(current)?.let {
                        handleBannerClick(it, current)
                    }
                }
            }
    }

    private fun bindClicks() {
        presenter.closeClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
        // Each mode button maps to a fixed postMode: camera 1, picture 0, album 2, theme capture
        // 3.
        presenter.postModeCameraClicks()
            .map { 1 }
            .subscribeObservableWithCrashAndProvider(this) {
                jumpNetPage(it)
            }
        presenter.postModePictureClicks()
            .map { 0 }
            .subscribeObservableWithCrashAndProvider(this) {
                jumpNetPage(it)
            }
        presenter.albumModeClicks()
            .map { 2 }
            .subscribeObservableWithCrashAndProvider(this) {
                // The guide flag is stored before navigating, so it is set even if the next screen
                // is left at once.
                KeyValueStore.getDefault().putBoolean("index_album_guide_showed", true)
                jumpNetPage(it)
            }
        presenter.themeCaptureClicks()
            .map { 3 }
            .subscribeObservableWithCrashAndProvider(this) {
                jumpNetPage(it)
                NoteTargetCapaSession.trackSaveClick(CapaSessionManager.getOrStartSession().sessionId)
            }
        presenter.assistantClicks().subscribeObservableWithCrashAndProvider(this) {
            Routers.build("redtop://jump_wx_assistant").open(activity)
        }
    }

    private fun handleBannerClick(banner: BannerItem, pos: Int) {
        // Known banner types open a mode screen directly, and any other type is routed through its
        // link.
        when (banner.type) {
            "ONE_KEY_GENERATION" -> jumpNetPage(0)
            "PHOTO_ALBUM" -> activity.startActivity(Intent(activity, GrantPermissionActivity::class.java).apply {
                putExtra("postMode", 2)
                putExtra("template", banner.template)
                putExtra("source", "normal")
            })
            "SHOOT" -> jumpNetPage(1)
            "THEME_SHOOT" -> activity.startActivity(Intent(activity, GrantPermissionActivity::class.java).apply {
                putExtra("postMode", 3)
                putExtra("scriptId", banner.themeShoot?.id)
                putExtra("source", "normal")
            })
            else -> Routers.build(banner.link).open(activity)
        }
        // The click is tracked after whichever branch ran, including the link route.
        NoteTargetCapaSession.trackBannerClick(banner, pos)
    }

    private fun jumpNetPage(postMode: Int) {
        val intent = Intent(activity, GrantPermissionActivity::class.java)
        intent.putExtra("postMode", postMode)
        intent.putExtra("source", "normal")
        activity.startActivity(intent)
    }

    private fun bindLifecycle() {
        // Resume refreshes the page that is current at that moment, and pause stops adapter
        // playback; other events are ignored.
        activity.lifecycleEvents()
            .subscribeObservableWithCrashAndProvider(this) {
                when (it) {
                    Lifecycle.Event.ON_RESUME -> pagerAdapter.refreshCurrent(currentPage())
                    Lifecycle.Event.ON_PAUSE -> pagerAdapter.pause()
                    else -> {
                    }
                }
            }
    }

    private fun loadBannerList() {
        ServiceLocator.createService(ModeSelectService::class.java).loadBanners()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                // The list contents are replaced rather than the list object, so the adapter keeps
                // the same reference that the handlers read from.
                pagerAdapter.banners().clear()
                pagerAdapter.banners().addAll(it)

                pagerAdapter.refresh()
                presenter.transformCurrentPage()

                // The first banner's impression is tracked here at position 0, and the shared set
                // keeps a later selection of page 0 from counting it again.
                it.firstOrNull()?.let {
                    if (!bannerImpressionDistinctSet.contains(it.id)) {
                        bannerImpressionDistinctSet.add(it.id)
                        NoteTargetCapaSession.trackBannerShow(it, 0)
                    }
                }
            }, { })
    }

    private fun initSdk() {
        initCapture()

        val beautyGroup = BeautyGroupSource
        beautyGroup.prepare()
        CapaApplication.app.let { app ->
            beautyGroup.load(app)
        }
        AlbumPreloadManager.startPreload(CapaApplication.app, 100)
    }

    private fun initCapture() {
        CapaHashTagManager.initialize()
    }

    private fun setupSystemBars() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        StatusBarUtils.setLightStatusBarIcons(activity)
        // navigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.navigationBarColor = activity.resources.getColor(android.R.color.black)
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initSdk()
        // The permission screen is started with postMode 0 and the activity is finished, but
        // finish() does not return early, so the rest of this method still runs.
        activity.startActivity(Intent(activity, GrantPermissionActivity::class.java).apply {
            putExtra("postMode", 0)
            putExtra("source", "normal")
        })
        activity.finish()

        // AutoDispose ties this subscription to the controller's scope, so a FinishEvent closes
        // the activity only while the controller is attached.
        EventBus.observeType(FinishEvent::class.java)
            .`as`(AutoDispose.autoDisposable<FinishEvent>(this))
            .subscribeObservableWithCrash { activity.finish() }

        // The adapter must be set on the presenter before bindEvents subscribes to the page
        // streams.
        presenter.setAdapter(pagerAdapter)
        bindEvents()
        loadBannerList()
        bindLifecycle()
        setupSystemBars()
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the adapter's resources once the controller is detached.
        pagerAdapter.release()
    }
}
