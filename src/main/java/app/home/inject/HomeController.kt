package app.home.inject

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.widgets.XYTabLayout
import com.telnono.index.home.tabapi.CategoryConfig
import index.home.tab.HomeTab
import index.tab.guide.model.TabBarEvent
import index.tab.guide.model.TabBarItem
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The home tab: one page per feed tab (the tabs fetched at start, CategoryConfig), the tab row in
 * step with the pages, and the ways to another page: a tap on a tab, a category asked for by a
 * link (changeCategoryEvent) or a tab name asked for by a page (jumpExploreEvents). The page shown
 * is told on channelEvents; home being seen or not goes to parentVisibleChange.
 */
class HomeController : Controller<HomeTabPresenter, HomeController, HomeRouter>() {

    @Inject
    lateinit var tabBarEvents: BehaviorSubject<TabBarEvent>

    @Inject
    lateinit var channelEvents: PublishSubject<HomeTab>

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var jumpExploreEvents: PublishSubject<String>

    @Inject
    @field:Named("changCategoryEvent")
    lateinit var changeCategoryEvent: PublishSubject<String>

    @Inject
    lateinit var parentVisibleChange: PublishSubject<Boolean>

    @Inject
    lateinit var closeFloatBallSubject: PublishSubject<Unit>

    private lateinit var adapter: TabPagerAdapter

    private var lastTab = TabBarItem.HOME

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter = TabPagerAdapter(CategoryConfig.getCategories()) { item ->
            linker!!.createTabView(item)
        }
        presenter.bindAdapter(adapter)
        presenter.addTabListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) = presenter.updateTabStyles()

            override fun onTabUnselected(tab: XYTabLayout.Tab) = Unit

            override fun onTabReselected(tab: XYTabLayout.Tab) = Unit
        })
        presenter.getTabItemClicks().subscribeObservableWithCrashAndProvider(this) { item ->
            val index = adapter.data.indexOf(item)
            if (index >= 0) {
                presenter.selectPage(index)
            }
        }
        presenter.pageChanges().subscribeObservableWithCrashAndProvider(this) { index ->
            adapter.data.getOrNull(index)?.let { channelEvents.onNext(HomeTab.Primary(it)) }
        }
        presenter.homeSearchClicks().subscribeObservableWithCrashAndProvider(this) {
            Routers.build(SEARCH_URL).open(activity)
        }
        presenter.visibilityChanges().subscribeObservableWithCrashAndProvider(this) {
            parentVisibleChange.onNext(it)
        }
        changeCategoryEvent.subscribeObservableWithCrashAndProvider(this) { category ->
            selectTab { it.type == category || it.id == category }
        }
        jumpExploreEvents.subscribeObservableWithCrashAndProvider(this) { name ->
            selectTab { it.name == name || it.type == name }
        }
        // The float ball shows the config's item over the feed until it is closed.
        linker?.attachFloatBall()
        closeFloatBallSubject.subscribeObservableWithCrashAndProvider(this) {
            linker?.detachFloatBall()
        }
        // Choosing the home tab again while it is shown asks the channel shown to start over
        // (HomeTab.Secondary).
        tabBarEvents.subscribeObservableWithCrashAndProvider(this) { event ->
            if (event is TabBarEvent.TabBarSelectEvent && event.tab != TabBarItem.POST) {
                if (event.tab == TabBarItem.HOME && lastTab == TabBarItem.HOME) {
                    adapter.data.getOrNull(presenter.getCurrentPage())?.let { channelEvents.onNext(HomeTab.Secondary(it)) }
                }
                lastTab = event.tab
            }
        }
    }

    private fun selectTab(matches: (com.telnono.index.home.IndexHomeTabItem) -> Boolean) {
        val index = adapter.data.indexOfFirst(matches)
        if (index >= 0) {
            presenter.selectPage(index)
        }
    }

    companion object {
        private const val SEARCH_URL = "redtop://search"
    }
}
