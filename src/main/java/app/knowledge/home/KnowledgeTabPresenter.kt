/*
 * Drives a pager of knowledge channel tabs: on attach it fetches the channel list, fills the
 * adapter, selects the tab whose id matches the latest guide channel, and may show a tab guide.
 * App bar events recolour the tab bar and are re-emitted on appBarOffsetSubject, while
 * expandAppBarSubject values are passed to the presenter. Page-view and duration tracking pair
 * startPageTimer with recordPageDuration, driven both by the page's visibility and by activity
 * resume/pause while visible. onNewIntent repeats the tab selection against the items already
 * loaded.
 */
package app.knowledge.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.base.HostActivity
import app.core.controller.Controller
import app.main.knowledge.home.adapter.KnowledgeTabPagerAdapter
import app.knowledge.tracking.KnowledgeTracker
import app.common.base.entities.guide.KnowledgeGuideType
import app.network.config.ServiceLocator
import skin.utils.SkinResourceUtils
import app.storage3.KeyValueStore
import xy.utils.device.ColorParser
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import app.util.thread.ThreadUtils
import com.lorvodex.top.account.entities.KnowledgeGuide
import com.lorvodex.top.knowledge.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class KnowledgeTabPresenter :
    Controller<KnowledgeTabPresenter2, KnowledgeTabPresenter, KnowledgeRouter>() {

    @Inject
    internal lateinit var activity: HostActivity

    @Inject
    @JvmSuppressWildcards
    internal lateinit var knowledgeGuideSubject: BehaviorSubject<Pair<KnowledgeGuideType, Any>>

    @Inject
    internal lateinit var expandAppBarSubject: BehaviorSubject<Boolean>

    @Inject
    internal lateinit var appBarOffsetSubject: PublishSubject<Int>

    /**
     * Null until the first updateTabBarColor call, so that first call always applies a colour.
     */
    private var isAppBarExpand: Boolean? = null
    private var pageStartTime = 0L
    private var knowledgeGuideTabId = ""
    private var isVisibleToUser = false

    /**
     * Each tab view is built by the linker; if linker is null when the adapter asks for a view, an
     * exception is thrown.
     */
    private val pagerAdapter = KnowledgeTabPagerAdapter(ArrayList()) { tabItem ->
        linker?.attachTabView(tabItem) ?: throw Exception("create view error")
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        presenter.setPagerAdapter(pagerAdapter)

        // Falls back to "" when the subject has no value or its second element is not a
        // KnowledgeGuide.
        knowledgeGuideTabId = (knowledgeGuideSubject.getValue()?.second as? KnowledgeGuide)?.channelId ?: ""

        // 绑定 tab 信息
        ServiceLocator.createService(KnowledgeChannelApi::class.java)
            .fetchChannelList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { tabs ->
                pagerAdapter.setItems(tabs)
                pagerAdapter.notifyDataSetChanged()
                val targetTab = tabs.indexOfFirst {
                    it.id == knowledgeGuideTabId
                }
                // indexOfFirst gives -1 for no match, and index 0 also skips the call here,
                // whereas onNewIntent accepts index 0.
                if (targetTab > 0) {
                    presenter.setCurrentTab(targetTab)
                }
                showTabGuide()
            }, { })

        // tab 引导显示时，触摸即关闭引导
        presenter.viewTouchEvent()
            .filter {
                // Touches pass through only while the guide is showing, so ordinary touches never
                // call dismissTabGuide.
                presenter.isGuideShow
            }
            .subscribeObservableWithCrashAndProvider(this) {
                presenter.dismissTabGuide()
            }

        // 首次进入，tab 的背景颜色设置为灰
        updateTabBarColor(true)

        // appbar offset 变化的回调处理
        presenter
            .appBarExpandEvent()
            .subscribeObservableWithCrashAndProvider(this) {
                appBarOffsetSubject.onNext(it.first)
                // The pair is treated as (offset, range): offset 0 with range 300 counts as
                // expanded (gray), and offset -300 with range 300 counts as collapsed (white).
                updateTabBarColor(abs(it.first) != it.second)
            }

        observeActivityLifecycle()

        // 控制对用户可见的回调
        presenter.userVisibleEvent().subscribeObservableWithCrashAndProvider(this) {
            isVisibleToUser = it
            // Becoming visible restarts the timer; becoming hidden records the elapsed time and
            // clears the start.
            if (isVisibleToUser) startPageTimer() else recordPageDuration()
        }

        // 收起/拉开 appbar 的回调
        expandAppBarSubject.subscribeObservableWithCrashAndProvider(this) {
            presenter.expandAppBar(it)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun showTabGuide() {
        // The flag is written before the guide is shown, so the guide appears at most once per
        // stored flag, even if dismissed by touch before the timer fires.
        if (KeyValueStore.getDefault().getBoolean("knowledge_tab_guide", false)) {
            return
        }
        // With more than two tabs the method returns before setting the flag, so a later call with
        // two or fewer tabs can still show the guide.
        if (pagerAdapter.getItems().size > 2) {
            return
        }
        KeyValueStore.getDefault().putBoolean("knowledge_tab_guide", true)
        presenter.setupTabGuide {
            // 5 秒后自动关闭 tab 引导
            Observable.timer(5, TimeUnit.SECONDS, ThreadUtils.scheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this) {
                    presenter.dismissTabGuide()
                }
        }
    }

    private fun updateTabBarColor(isExpand: Boolean) {
        // Skips repeated values so the colour is not re-read and re-applied on every offset event.
        if (isAppBarExpand == isExpand) {
            return
        }
        isAppBarExpand = isExpand

        val whiteColor = SkinResourceUtils.getSkinColor(R.color.xhsTheme_colorWhitePatch1)
        val grayColor = ColorParser.parseColor("#F5F6F8", whiteColor)

        // 收起时，白色，拉出时，灰色
        val normalBgColor = if (isAppBarExpand == false) whiteColor else grayColor
        presenter.setTabBarColor(normalBgColor)
    }

    private fun observeActivityLifecycle() {
        // Visibility is checked when each event arrives, so resume/pause while the page is hidden
        // neither starts nor records a duration.
        activity.lifecycle().filter {
            isVisibleToUser
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithCrashAndProvider(this) {
                it?.let {
                    when (it) {
                        Lifecycle.Event.ON_RESUME -> {
                            startPageTimer()
                        }
                        Lifecycle.Event.ON_PAUSE -> {
                            recordPageDuration()
                        }
                        else -> Unit
                    }
                }
            }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        knowledgeGuideTabId = (knowledgeGuideSubject.getValue()?.second as? KnowledgeGuide)?.channelId ?: ""
        val targetTab = pagerAdapter.getItems().indexOfFirst {
            it.id == knowledgeGuideTabId
        }
        if (targetTab >= 0) {
            presenter.setCurrentTab(targetTab)
        }
    }

    private fun startPageTimer() {
        KnowledgeTracker.KnowledgeStats.trackPageView()
        pageStartTime = System.currentTimeMillis()
    }

    private fun recordPageDuration() {
        val duration = System.currentTimeMillis() - pageStartTime
        // Clearing the start means a second record without a new start measures from zero, which
        // yields an epoch-sized value of about 1.7e12 ms.
        pageStartTime = 0L
        // Int.MAX_VALUE is about 2.1e9 ms (around 24.8 days), so a duration measured from a
        // cleared start of zero always exceeds it and is dropped.
        if (duration > Int.MAX_VALUE) return
        KnowledgeTracker.KnowledgeStats.trackPageDuration(duration)
    }
}
