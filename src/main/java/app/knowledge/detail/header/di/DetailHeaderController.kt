package app.knowledge.detail.header.di

import android.os.Bundle
import app.core.controller.Controller
import com.lorvodex.top.knowledge.bean.KnowledgePageHeaderBean
import io.reactivex.subjects.BehaviorSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The knowledge page's header: sized for the page's type, it shows the cover and description of
 * each header the page receives.
 */
class DetailHeaderController : Controller<HeaderPresenter, DetailHeaderController, HeaderRouter>() {

    lateinit var pageType: String

    lateinit var headerUpdateSubject: BehaviorSubject<KnowledgePageHeaderBean>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.updateLayoutForPageType(pageType)
        headerUpdateSubject.subscribeObservableWithCrashAndProvider(this) {
            presenter.bindHeader(it)
        }
    }
}
