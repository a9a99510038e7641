/*
 * Runs a knowledge page screen's title bar. The controller fetches the page header and pushes it
 * into headerUpdateSubject, and every header the subject emits is bound to the title and follow
 * button. A follow tap asks the repository to flip the follow state and, only if the reply is
 * true, emits an updated copy, which redraws the bar. The lateinit fields must be set before
 * onAttach.
 */
package knowledge.detail

import android.os.Bundle
import android.widget.TextView
import app.base.HostActivity
import app.core.controller.Controller
import app.core.controller.ViewWrapper
import app.knowledge.page.PageFollower
import com.jakewharton.rxbinding3.view.clicks
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import com.lorvodex.top.knowledge.detail.KnowledgeDetailView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The knowledge page screen's title bar: the page's title, its follow button and the way back.
 */
class ActivityContext(view: KnowledgeDetailView) : ViewWrapper<KnowledgeDetailView>(view) {

    fun bindTitle(header: KnowledgePageHeaderBean) {
        view.findViewById<TextView>(R.id.detailTitle).text = header.title
        // The selected state mirrors follow, and the text switches between the followed and follow
        // strings.
        view.findViewById<TextView>(R.id.detailFollow).isSelected = header.follow
        view.findViewById<TextView>(R.id.detailFollow).setText(
            if (header.follow) R.string.knowledge_detail_followed else R.string.knowledge_detail_follow
        )
    }

    fun followClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.detailFollow).clicks()

    fun backClicks(): Observable<Unit> = view.findViewById<TextView>(R.id.detailBack).clicks()
}

/**
 * The knowledge page screen: loads the page's header for all its parts, follows or unfollows the
 * page, and goes back.
 */
class KnowledgeDetailController : Controller<ActivityContext, KnowledgeDetailController, KnowledgeDetailRouter>() {

    lateinit var activity: HostActivity

    lateinit var pageType: String

    lateinit var repo: PageFollower

    lateinit var headerUpdateSubject: BehaviorSubject<KnowledgePageHeaderBean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Subscribed before the fetch, so the fetched header and any value the subject already
        // holds are both bound.
        headerUpdateSubject.subscribeObservableWithCrashAndProvider(this) {
            presenter.bindTitle(it)
        }
        repo.fetchHeader().subscribeObservableWithCrashAndProvider(this) {
            headerUpdateSubject.onNext(it)
        }
        presenter.followClicks().subscribeObservableWithCrashAndProvider(this) {
            // Taps that come before any header has loaded are ignored.
            val header = headerUpdateSubject.value ?: return@subscribeObservableWithCrashAndProvider
            // Asks for the opposite of the follow state seen at tap time.
            repo.followPage(!header.follow).subscribeObservableWithCrashAndProvider(this) { done ->
                if (done) {
                    // Emits a copy with follow flipped. A false reply emits nothing, so the button
                    // keeps its old state.
                    headerUpdateSubject.onNext(header.copy(follow = !header.follow))
                }
            }
        }
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
            // Back closes the host activity.
            activity.finish()
        }
    }
}
