/*
 * Drives one tab of a category. On attach it registers the letter-section binder from the router,
 * binds the adapter, and fetches the tab's sections. It fills both the list and the letter index
 * from that one result, so index positions match adapter positions. The shared alphabet subject
 * shows or hides the index, and both subscriptions are tied to this controller.
 */
package app.knowledge.category.content.tabs.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.knowledge.category.di.m.ShowAlphabetEvent
import app.log2.AppLog
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem
import com.lorvodex.top.knowledge.category.data.bean.CategoryLetterSectionBean
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/** One tab of a category: its pages by letter, and the letter index that jumps to a letter. */
class CategoryTabController : Controller<CategoryTabPresenter, CategoryTabController, CategoryTabRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: CategoryTabInfo

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var tabItem: KnowledgeTabItem

    @Inject
    lateinit var alphabetEvent: PublishSubject<ShowAlphabetEvent>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The section binder is registered only when a linker exists.
        linker?.let { adapter.register(CategoryLetterSectionBean::class.java, it.createSectionBinder()) }
        presenter.bindAdapter(adapter)
        repo.fetchSections().subscribeObservableWithProvider(this, { sections ->
            adapter.items = sections
            adapter.notifyDataSetChanged()
            // The letters keep section order, so letter i belongs to adapter position i. This is
            // what the index's taps rely on.
            presenter.bindIndex(sections.map { it.letter })
        }, {
            // A failed fetch is only logged with the tab's id, and the list and index stay as they
            // were.
            AppLog.errorApp("Category", "tab ${tabItem.id} error: $it")
        })
        alphabetEvent.subscribeObservableWithCrashAndProvider(this) {
            presenter.showIndex(it.show)
        }
    }
}
