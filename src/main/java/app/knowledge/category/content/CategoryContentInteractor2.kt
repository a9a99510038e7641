/*
 * Drives the category content screen: it listens for header updates from the repository and, on
 * each one, rebuilds the tab pager for the new tab list. Every update replaces the title, tab list
 * and tracker, then sets an adapter, attaches pager and tab listeners, and logs a view event for
 * every tab. Pager drag state is sent on the shared alphabet subject to hide or show the alphabet
 * index. Tab views come from the linker, and tab styling goes through the presenter.
 */
package app.knowledge.category.content

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.base.HostActivity
import app.core.controller.Controller
import app.knowledge.category.di.m.ShowAlphabetEvent
import app.knowledge.category.repository.CategoryHeaderRepository
import app.base.feature.knowledge.home.CategoryTabAdapter
import app.knowledge.tracking.NavigationTracker
import app.log2.AppLog
import com.google.android.material.tabs.TabLayout
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithProvider

class CategoryContentInteractor2 :
    Controller<CategoryContentPresenter, CategoryContentInteractor2, CategoryContentRouter>() {
    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: CategoryHeaderRepository

    @Inject
    lateinit var alphabetEvent: PublishSubject<ShowAlphabetEvent>

    /**
     * Null until the first header update arrives, so tracking calls made before then do nothing.
     */
    private var tracker: NavigationTracker? = null
    private var tabList: List<KnowledgeTabItem> = emptyList()
    private var categoryTitle: String = ""
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val observable =
            repo.headerUpdateSubject.observeOn(AndroidSchedulers.mainThread())
        observable.subscribeObservableWithProvider(this,
            {
                categoryTitle = it.title
                tabList = it.tabList
                tracker = NavigationTracker(categoryTitle)
                setupTabAdapter()
            },
            {
                AppLog.errorApp("Category", "update tabview error: $it")
            }
        )
    }

    private fun setupTabAdapter() {
        // The preferred tab comes from the launching intent's "tabId" extra and can be null.
        val defaultTabId = activity.intent.getStringExtra("tabId")
        // Gives -1 when no tab matches; for example, with ids "a" and "b" and an extra of "b" the
        // position is 1, and with no extra it is -1, which is passed on unchanged.
        var pos = tabList.indexOfFirst { it.id == defaultTabId }
        // Each tab view is built lazily by the linker, and this throws if the linker is absent or
        // returns null.
        val adapter = CategoryTabAdapter(ArrayList(tabList)) { tab: KnowledgeTabItem ->
            linker?.buildTabView(tab, repo.categoryId, categoryTitle)
                ?: throw Exception("CategoryContentLinker attachTabView return null")
        }
        presenter.setAdapter(adapter, pos)
        bindPageChangeListener()
        bindTabSelectionListener()
        trackTabs()
    }

    private fun bindPageChangeListener() {
        presenter.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {}

            // Hides the alphabet index while the pager is dragged and shows it again once idle
            override fun onPageScrollStateChanged(state: Int) {
                // Settling is not handled, so after a drag the index stays hidden until the pager
                // reaches idle.
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        alphabetEvent.onNext(ShowAlphabetEvent(false))
                    }
                    ViewPager.SCROLL_STATE_IDLE -> {
                        alphabetEvent.onNext(ShowAlphabetEvent(true))
                    }
                }
            }
        })
    }

    private fun bindTabSelectionListener() {
        presenter.addTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Tabs are restyled on unselect as well as select, so the tab losing focus returns to
            // its normal look.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    presenter.styleTab(tab)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    presenter.styleTab(tab)
                    // Logs the zero-based index as text, so the third tab is recorded as "2".
                    tracker?.trackChannelTabClick(tab.position.toString())
                }
            }
        })
    }

    /**
     * Sends one view event per tab name, and does so again on every header update.
     */
    private fun trackTabs() {
        for (tab in tabList) {
            tracker?.trackChannelTabView(tab.name)
        }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
