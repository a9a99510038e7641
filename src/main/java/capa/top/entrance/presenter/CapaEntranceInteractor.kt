/*
 * Drives the entrance screen: it tracks the selected tab from tab-bar events, styles the system
 * bars and shows a template guide at most once. On attach it subscribes to three streams, tab
 * selections, guide requests honoured only on the template tab, and hide taps honoured only while
 * the guide shows; the shown-once flag is persisted in the default KeyValueStore.
 */
package capa.top.entrance.presenter

import android.os.Build
import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.storage3.KeyValueStore
import app.time.StatusBarUtils
import app.capa.tab.holder.item.TabItem
import app.capa.tab.holder.item.TabType
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

class CapaEntranceInteractor: Controller<EntrancePresenter, CapaEntranceInteractor, CapaEntranceController>() {
    @Inject
    lateinit var activity:HostActivity

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabItem>

    @Inject
    lateinit var showGuideEvent: BehaviorSubject<Any>

    private var isGuideShow = false //是否已经展示过了

    private var currentTab: TabType = TabType.TEMPLATE

    /**
     * Only select events for TEMPLATE or ALBUM change currentTab and reach the linker; any other
     * TabItem is ignored.
     */
    private fun onTabEvents(event: TabItem) {

        when (event) {
            is TabItem.SelectEvent -> when (event.item) {
                TabType.TEMPLATE -> {
                    currentTab = TabType.TEMPLATE
                    linker?.selectTab(event.item)
                }

                TabType.ALBUM -> {
                    currentTab = TabType.ALBUM
                    linker?.selectTab(event.item)
                }
            }

            else -> {

            }
        }

    }

    private fun setupSystemBars() {
        StatusBarUtils.setTranslucentStatusBar(activity)
        StatusBarUtils.setLightStatusBarIcons(activity)

        // navigationBarColor exists from API 21, so older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.navigationBarColor = activity.resources.getColor(android.R.color.black)
        }
    }

    private fun showGuideOnce() {

        // Once the key holds true in the store, every later call returns here, including from
        // later screens.
        if (KeyValueStore.getDefault().getBoolean("has_post_video_template_guide_showed", false)) {
            return
        }

        linker?.showGuideView()
        isGuideShow = true
        KeyValueStore.getDefault().putBoolean("has_post_video_template_guide_showed", true)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        setupSystemBars()

        // Subscribed before showGuideEvent, so a replayed tab selection sets currentTab before a
        // replayed guide request is checked against it.
        tabBarEvents.subscribeObservableWithCrashAndProvider(
            this,
            next = this::onTabEvents)

        // The filter drops hide taps while no guide is showing, so hideGuideView runs only after
        // showGuideOnce set isGuideShow.
        presenter.hideGuide().filter { isGuideShow }.subscribeObservableWithCrashAndProvider(
            provider = this,
            next = {
                linker?.hideGuideView()
                isGuideShow = false
            }
        )

        showGuideEvent.subscribeObservableWithCrashAndProvider(
            provider = this,
            next = {
                if (currentTab == TabType.TEMPLATE) {
                    showGuideOnce()
                }
            }
        )

    }


}
