/*
 * NoteListController is the shared base for a knowledge page's note lists. On attach it binds the
 * adapter to the presenter's list, shows the first page from the PageListStore, and loads the next
 * page whenever the presenter reports the list's end and the store can load more. A tap on a note
 * opens its detail page. DetailPageTabController is the one-tab version and adds fields for the
 * tab and its tracking data. The lateinit fields must be set before onAttach.
 */
package knowledge.detail.pages.tab

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.core.controller.Linker2
import app.knowledge.page.PageListStore
import app.knowledge.tracking.TrackBaseData
import app.knowledge.trend.detail.binder.ItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.router.pages.NoteDetailPage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * A knowledge page's note list: its notes, a page at a time as the list reaches its end; a note
 * opens on a tap.
 */
abstract class NoteListController<P : NoteListPresenter<*>, C : NoteListController<P, C, L>, L : Linker2<C, L, *>> :
    Controller<P, C, L>() {

    lateinit var activity: HostActivity

    lateinit var repo: PageListStore

    lateinit var adapter: MultiTypeAdapter

    lateinit var headerUpdateSubject: BehaviorSubject<KnowledgePageHeaderBean>

    /**
     * Created with the controller, so SingleTabViewLinker can register it with the adapter and its
     * clicks reach this controller.
     */
    val noteItemBinder = ItemBinder()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The adapter is bound before the first page arrives, so showItems fills a list that is
        // already attached.
        presenter.bindAdapter(adapter)
        repo.loadFirstPage().subscribeObservableWithCrashAndProvider(this) {
            presenter.showItems(adapter, it)
        }
        // An end-of-list event is dropped when the store reports nothing more to load.
        presenter.loadMoreEvents().filter { repo.canLoadMore() }.subscribeObservableWithCrashAndProvider(this) {
            repo.loadNextPage().subscribeObservableWithCrashAndProvider(this) { update ->
                presenter.updateItems(adapter, update)
            }
        }
        noteItemBinder.itemClicksEvent().subscribeObservableWithCrashAndProvider(this) { (_, note) ->
            val page = NoteDetailPage(note.id, "knowledge", note.type)
            Routers.build(page.url).with(page.toBundle()).open(activity)
        }
    }
}

/**
 * One tab of a knowledge page.
 */
class DetailPageTabController : NoteListController<DetailPageTabPresenter, DetailPageTabController, SingleTabViewLinker>() {

    lateinit var currentTab: KnowledgeTabItem

    lateinit var trackBaseData: TrackBaseData
}
