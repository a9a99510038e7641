/*
 * Keeps the category header in step with the repository: once attached, the controller listens to
 * the repository's header stream and passes each emitted header to the presenter. Both fields are
 * filled by injection, which must happen before onAttach runs, or reading repo throws.
 */
package app.knowledge.categoryheader

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.knowledge.category.repository.CategoryHeaderRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class CategoryHeaderDescController : Controller<CategoryHeaderDescPresenter, CategoryHeaderDescController, CategoryHeaderDescRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var repo: CategoryHeaderRepository

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Re-render the header on the main thread whenever the repository publishes new data.
        repo.headerUpdateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeObservableWithCrashAndProvider(this) {
                    presenter.renderHeader(it)
                }
    }
}
