package app.knowledge.detail.page.di

import android.os.Bundle
import app.base.HostActivity
import app.base.feature.knowledge.home.CategoryTabAdapter
import app.core.controller.Controller
import app.knowledge.tracking.TrackBaseData
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * A knowledge page's notes: once its first header comes, a page without tabs shows one list, a
 * page with tabs one list a tab in a pager under the tab strip.
 */
class DetailPageController : Controller<DetailPagePresenter, DetailPageController, DetailPageRouter>() {

    lateinit var activity: HostActivity

    lateinit var headerUpdateSubject: BehaviorSubject<KnowledgePageHeaderBean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        headerUpdateSubject.take(1).subscribeObservableWithCrashAndProvider(this) { header ->
            val pageId = header.id.toString()
            val trackBaseData = TrackBaseData(pageId, header.pageType, header.title)
            if (header.tabList.isEmpty()) {
                presenter.showSingleView()
                linker?.attachSingleTab(pageId, trackBaseData)
            } else {
                presenter.showTabView()
                val adapter = CategoryTabAdapter(ArrayList(header.tabList)) { tab ->
                    linker?.createTabView(tab, pageId, trackBaseData)
                        ?: throw IllegalStateException("DetailPageRouter gone")
                }
                presenter.bindAdapter(adapter, 0)
                presenter.refreshTabTitles()
            }
        }
    }
}
