/*
 * Turns tab taps reported by the holder into events on the shared BehaviorSubject. On attach it
 * subscribes to the holder's selection stream and then performs a click on the tab named by the
 * launching intent's "tabType" extra, so the first selection takes the same path as a user tap.
 */
package app.capa.tab.holder

import android.os.Bundle
import app.base.HostActivity
import app.capa.tab.holder.item.TabItem
import app.capa.tab.holder.item.TabType
import app.core.controller.Controller
import app.sticker.effect.TabBarType
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class TabBarInteractor : Controller<TabBarHolder, TabBarInteractor, TabBarRouter>() {
    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabItem>

    /**
     * Starts as TEMPLATE, so a first reported TEMPLATE tap counts as a repeat and emits an
     * ItemEvent rather than a SelectEvent.
     */
    private var currentSelectItem: TabType = TabType.TEMPLATE

    // Clicking the already selected tab emits an item event; otherwise the selection changes.
    private fun onTabBarClick(clickItem: TabType) {
        if (currentSelectItem == clickItem) {
            tabBarEvents.onNext(TabItem.ItemEvent(clickItem))
        } else {
            tabBarEvents.onNext(TabItem.SelectEvent(clickItem))
            currentSelectItem = clickItem
            presenter.selectTab(clickItem)

        }
    }


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Subscribed before the performClick calls below, so any selection those clicks produce is
        // already handled.
        presenter.selectionEvents().subscribeObservableWithCrashAndProvider(this) {
            onTabBarClick(it)
        }
        // With no extras or no "tabType" key this falls back to TEMPLATE; any value other than
        // ALBUM also ends in a template click via the else branch.
        val tab = activity.intent.extras?.getString("tabType") ?: TabBarType.TEMPLATE.type

        when (tab) {
            TabBarType.ALBUM.type -> {
                presenter.getAlbumText().performClick()
            }

            TabBarType.TEMPLATE.type -> {
                presenter.getTemplateText().performClick()
            }

            else -> {
                presenter.getTemplateText().performClick()
            }
        }
    }
}
