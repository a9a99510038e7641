/*
 * Drives the knowledge tab's top list. onAttach wires up the adapter, item clicks, the guide and
 * app bar subjects, loading more and impressions, then loads the first page. loadPage fetches page
 * nextPage, appends its items to items and resets the adapter to a copy, so the list only grows.
 * isLoading and isFinish gate any further loads. title follows the latest page's follow flag and
 * labels click and impression tracking.
 */
package app.knowledge.useful

import android.os.Bundle
import app.base.HostActivity
import app.common.base.entities.guide.KnowledgeGuideType
import app.core.controller.Controller
import app.core.feature.knowledge.item.collection.binder.ItemBinder
import app.knowledge.tracking.KnowledgeTracker
import app.network.config.ServiceLocator
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.android.xhscomm.router.Routers
import com.lorvodex.top.knowledge.bean.KnowledgeCollectionItem
import com.lorvodex.top.router.pages.KnowledgeDetailPage
import com.lorvodex.top.router.pages.toBundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The knowledge tab's top list: the pages the account follows (or recommended ones), loaded a page
 * at a time as the list nears its end; its guide shows while the tab was opened for unread
 * knowledge, until the app bar moves.
 */
class UsefulController : Controller<UsefulPresenter, UsefulController, UsefulRouter>() {

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var appBarOffsetSubject: PublishSubject<Int>

    @Inject
    @JvmSuppressWildcards
    lateinit var knowledgeGuideSubject: BehaviorSubject<Pair<KnowledgeGuideType, Any>>

    private val itemBinder = ItemBinder()
    private val items = ArrayList<KnowledgeCollectionItem>()
    /**
     * Pages count from 1, and only a successful load advances nextPage, so a failed page is asked
     * for again on the next load.
     */
    private var nextPage = 1
    private var isLoading = false
    /**
     * Set once a page comes back empty; together with isLoading, it forms the condition handed to
     * observeLoadFinish.
     */
    private var isFinish = false
    /**
     * Empty until the first page loads, so clicks and impressions before then are tracked with an
     * empty title.
     */
    private var title = ""

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(KnowledgeCollectionItem::class.java, itemBinder)
        presenter.bindAdapter(adapter)

        itemBinder.itemClicksEvent().subscribeObservableWithCrashAndProvider(this) { (_, item) ->
            val page = KnowledgeDetailPage("PAGE", item.id.toString(), sourceName = "知识首页")
            Routers.build(page.url).with(page.toBundle()).open(activity)
            KnowledgeTracker.trackClick(title, item.name)
        }

        knowledgeGuideSubject.subscribeObservableWithCrashAndProvider(this) {
            // The guide shows only while the latest guide type is USEFUL, and hides for any other
            // type.
            presenter.setGuideVisible(it.first == KnowledgeGuideType.USEFUL)
        }
        // 页面滚动后收起引导
        appBarOffsetSubject.filter { it != 0 }.subscribeObservableWithCrashAndProvider(this) {
            presenter.setGuideVisible(false)
        }

        presenter.observeLoadFinish { isLoading || isFinish }.subscribeObservableWithCrashAndProvider(this) {
            loadPage()
        }
        // The first lambda gives each position its item's id, or 0 when the position is past the
        // end of items; the second tracks that item's name under the current title.
        presenter.setupImpressions({ position, _ -> items.getOrNull(position)?.id ?: 0 }) { position, _ ->
            items.getOrNull(position)?.let { KnowledgeTracker.trackImpression(title, it.name) }
        }
        loadPage()
    }

    private fun loadPage() {
        isLoading = true
        ServiceLocator.createService(UsefulApi::class.java)
            .fetchUseful(nextPage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, { useful ->
                isLoading = false
                // An empty page ends the list.
                isFinish = useful.items.isEmpty()
                nextPage++
                presenter.setTitleFollow(useful.follow)
                title = presenter.view.context.getString(
                    if (useful.follow) com.lorvodex.top.knowledge.R.string.knowledge_useful_title
                    else com.lorvodex.top.knowledge.R.string.knowledge_useful_recommend_title)
                items.addAll(useful.items)
                // A copy, so later appends to items do not change the adapter's list before
                // notifyDataSetChanged.
                adapter.items = ArrayList<Any>(items)
                adapter.notifyDataSetChanged()
            }, { isLoading = false })
    }

    override fun onDetach() {
        super.onDetach()
        presenter.stopImpressions()
    }
}
