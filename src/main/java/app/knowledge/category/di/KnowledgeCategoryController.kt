package app.knowledge.category.di

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.knowledge.category.repository.CategoryHeaderRepository
import app.log2.AppLog
import xy.utils.ext.subscribeObservableWithProvider
import javax.inject.Inject

/**
 * The category screen: asks the category's header once attached; the header and the tabs below it
 * take it from the repository's update stream.
 */
class KnowledgeCategoryController : Controller<CategoryPresenter, KnowledgeCategoryController, CategoryRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: CategoryHeaderRepository

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.bindBack { activity.finish() }
        repo.fetchHeader().subscribeObservableWithProvider(this, {}, {
            AppLog.errorApp("Category", "header error: $it")
        })
    }
}
