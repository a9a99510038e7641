/*
 * Runs the main index screen. On attach it styles the window and status bar, checks whether a
 * newer privacy policy must be shown, and sends login-state changes into the profile page subject.
 * It also listens for tab bar, guide and hide-guide streams. Tab select events switch the visible
 * page through the linker, and currentContent tracks that page so reselecting a switchable tab
 * does nothing. The post tab starts the posting flow or opens a routed URL instead of switching
 * pages. guideManager is bound to the activity on attach and released on detach.
 */
package app.index

import android.os.Bundle
import android.view.KeyEvent
import app.base.HostActivity
import app.core.controller.Controller
import app.guide.di.ChannelDataSource
import app.guide.di.GuideModel
import app.log2.AppLog
import app.log2.LogChannel
import app.privacy.DialogType
import app.privacy.PrivacyHelper
import profile.ProfilePageConfig
import app.storage3.KeyValueStore
import app.time.StatusBarUtils
import account.login.api.AccountManager
import com.lorvodex.android.xhscomm.router.Routers
import com.telnono.index.analytics.tab.TabAnalytics
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarEvent.TabBarSelectEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import moduleloader.capa.CapaModule
import moduleloader.capa.ModuleLoader
import moduleloader.capa.stub.ConfigModule
import ui.toast.ToastUtils
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

/**
 * Every lateinit field is read in onAttach or initView, so injection must finish before the
 * controller attaches.
 */
class IndexPresenter : Controller<IndexState, IndexPresenter, IndexLinker>() {

    @Inject
    lateinit var activity: HostActivity
    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabBarEvent>
    @Inject
    lateinit var profilePageChangeSubject: BehaviorSubject<ProfilePageConfig>
    /**
     * Time in milliseconds of the back press that showed the exit hint; 0 means no press yet.
     */
    private var lastBackClickTime = 0L
    /**
     * Starts at HOME, so a HOME select event that arrives right after attach is dropped as a
     * reselect.
     */
    private var currentContent: TabBarItem = TabBarItem.HOME

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        guideManager.bindActivity(activity)
        tabBarEvents.subscribeObservableWithCrashAndProvider(this, ::onTabEvents)
        // The guide is offered only while home is the visible page. The stored flag is set before
        // showPage runs, so later guide models never show it again while the flag stays stored.
        guideSubject.filter {
            currentContent == TabBarItem.HOME
        }.subscribeObservableWithCrashAndProvider(this) {
            if (!KeyValueStore.getDefault().getBoolean(INDEX_CLICK_GUIDE_KV_KEY, false)) {
                KeyValueStore.getDefault().putBoolean(INDEX_CLICK_GUIDE_KV_KEY, true)
                linker?.showGuidePage()
            }
        }
        // Hiding is not filtered by the current tab, so it applies on any page.
        hideGuideSubject.subscribeObservableWithCrashAndProvider(this) {
            linker?.hideGuidePage()
        }
    }

    override fun onDetach() {
        super.onDetach()
        guideManager.release()
    }

    // Back has to be pressed twice within a second to leave.
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Example: a press at 5000 ms stores the time, shows the hint and consumes the
                // key. A press at 5800 ms falls through to super. A press at 6200 ms would instead
                // restart the window. The timestamp is not cleared on fall-through.
                if (lastBackClickTime == 0L || System.currentTimeMillis() - lastBackClickTime > 1000) {
                    lastBackClickTime = System.currentTimeMillis()
                    ToastUtils.showNormalCenterRes(R.string.top_app_exit_hint)
                    true
                } else {
                    super.handleKeyEvent(keyCode, event)
                }
            }
            else -> super.handleKeyEvent(keyCode, event)
        }
    }

    private fun onTabEvents(event: TabBarEvent) {
        when (event) {
            is TabBarSelectEvent -> {
                // Every branch except POST returns early when the tab is already current, so
                // reselecting skips both tracking and showPage. MESSAGE is never tracked.
                when (event.tab) {
                    TabBarItem.HOME -> {
                        if (event.tab == currentContent) {
                            return
                        }
                        if (event.shouldTrack) {
                            TabAnalytics.trackHome()
                        }
                        linker?.showPage(TabBarItem.HOME)
                        currentContent = TabBarItem.HOME
                    }
                    TabBarItem.MESSAGE -> {
                        if (event.tab == currentContent) {
                            return
                        }
                        linker?.showPage(TabBarItem.MESSAGE)
                        currentContent = TabBarItem.MESSAGE
                    }
                    TabBarItem.PROFILE -> {
                        if (event.tab == currentContent) {
                            return
                        }
                        if (event.shouldTrack) {
                            TabAnalytics.trackProfile()
                        }
                        linker?.showPage(TabBarItem.PROFILE)
                        currentContent = TabBarItem.PROFILE
                    }
                    TabBarItem.KNOWLEDGE -> {
                        if (event.tab == currentContent) {
                            return
                        }
                        if (event.shouldTrack) {
                            TabAnalytics.trackKnowledge()
                        }
                        linker?.showPage(TabBarItem.KNOWLEDGE)
                        currentContent = TabBarItem.KNOWLEDGE
                    }
                    // POST never changes currentContent, so the visible page stays the same.
                    // Tracking runs even when the in-progress check then blocks the post.
                    TabBarItem.POST -> {
                        if (event.shouldTrack) {
                            TabAnalytics.trackPost()
                        }
                        val capaService = ModuleLoader.get(CapaModule::class.java).factory()
                        if (capaService.isPostInProgress()) {
                            ToastUtils.showNormalCenterRes(R.string.index_in_post_progress_hint)
                            return
                        }
                        val url = event.url
                        // A null or blank URL starts the default post with source "home_bar" and
                        // postMode 0. Any other URL is opened by the router instead.
                        if (url.isNullOrBlank()) {
                            val arg = Bundle().apply {
                                putString("source", "home_bar")
                                putInt("postMode", 0)
                            }
                            capaService.startPostNote(activity, arg)
                        } else {
                            Routers.build(url).open(activity)
                        }
                    }
                }
            }

            else -> {

            }
        }
    }

    private fun initView() {
        // Sets up the window first, then a translucent status bar with dark icons on a white
        // colour.
        activity.initWindow()
        StatusBarUtils.setTranslucentStatusBar(activity)
        StatusBarUtils.setDarkStatusBarIcons(activity)
        StatusBarUtils.setStatusBarColor(
            activity,
            activity.resources.getColor(android.R.color.white)
        )

        checkPrivacyUpdate()
        // Each emission from the privacy tip stream re-runs the check on the main thread. Errors
        // go to IgnoreErrorConsumer rather than crashing.
        val privacyTipStream =
            ModuleLoader.get(ConfigModule::class.java).dataProvider().privacyTipStream()
        privacyTipStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                checkPrivacyUpdate()
            }, IgnoreErrorConsumer)

        // Only login statuses that pass LoggedInFilter are mapped by UserStateMapper and pushed
        // into profilePageChangeSubject.
        AccountManager.getLoginStatusObservable().filter(LoggedInFilter)
            .map(UserStateMapper)
            .subscribe(profilePageChangeSubject)
    }

    /**
     * 检测隐私协议是否需要更新或重新展示
     */
    private fun checkPrivacyUpdate() {
        val privacyTip = ModuleLoader.get(ConfigModule::class.java).dataProvider().privacyTip()
        // If any field of the tip is missing or empty, the check only logs and shows no dialog.
        if (privacyTip == null || privacyTip.privacyTipTitle.isEmpty() || privacyTip.privacyVersion == 0 || privacyTip.privacyParagraph.isEmpty()) {
            AppLog.warnBiz(LogChannel.GROWTH_LOG, "第一种case：配置中心没有隐私更新提示内容或者隐私内容无效", "true")
            return
        }

        val currentGrantedPrivacyVersionCode =
            PrivacyHelper.grantedVersion(activity)
        AppLog.warnBiz(
            LogChannel.GROWTH_LOG,
            "currentGrantedPrivacyVersionCode = $currentGrantedPrivacyVersionCode",
            "true"
        )
        // Example: a config version of 3 against a granted version of 2 shows the dialog, while a
        // granted version of 3 does nothing. The result subject is subscribed before the dialog is
        // shown, because a PublishSubject does not replay values emitted earlier. Its emission is
        // what dismisses the dialog.
        if (privacyTip.privacyVersion > currentGrantedPrivacyVersionCode) {
            val result = PublishSubject.create<Unit>()
            result.subscribeObservableWithCrashAndProvider(this) {
                linker?.dismissPrivacyPolicyDialog()
            }
            linker?.showPrivacyPolicyDialog(DialogType.DIALOG_TIP, result)
            AppLog.warnBiz(
                LogChannel.GROWTH_LOG,
                "第二种case：配置中心的隐私协议更新版本号大于当前授权过的隐私协议的版本号，需要重新弹更新逻辑",
                "true"
            )
        }
    }

    companion object {

        /**
         * Storage key for the flag that limits the click guide to a single showing.
         */
        private const val INDEX_CLICK_GUIDE_KV_KEY = "index_click_guide_kv_key"
    }

    /**
     * Being a BehaviorSubject, it replays its latest guide model to the subscription made in
     * onAttach.
     */
    @Inject
    lateinit var guideSubject: BehaviorSubject<GuideModel>
    @Inject
    lateinit var hideGuideSubject: PublishSubject<GuideModel>
    /**
     * Bound to the activity in onAttach and released in onDetach.
     */
    @Inject
    lateinit var guideManager: ChannelDataSource
}
