/*
 * Wires the interest grid in onAttach: a binder for category rows is registered, then three
 * streams drive the page. A tap toggles one category in the store and redraws that row, and the
 * loaded list replaces the adapter's items. The finish button stays disabled until the store
 * reports a selection; it submits that selection, and only when the submit emits does it mark the
 * account and push onto the step subject. Errors in each stream go to ThrowableIgnorer or
 * ThrowableIgnorerB.
 */
package app.category.favor

import android.os.Bundle
import account.login.api.AccountManager
import app.base.HostActivity
import app.category.favor.model.ChannelTab
import app.core.controller.Controller
import io.reactivex.subjects.Subject
import javax.inject.Inject
import me.drakeet.multitype.MultiTypeAdapter
import xy.utils.ext.subscribeObservableWithProvider

/**
 * The interest page: lists the categories, toggles a category on each tap, and on finish saves the
 * chosen ones, marks the account as having chosen, and reports the step as finished.
 */
class InterestController : Controller<InterestUi, InterestController, InterestRouter>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    @Inject
    lateinit var repo: CoverCategoryStore

    @Inject
    lateinit var stepFinishSubject: Subject<Any>

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        val itemBinder = InterestItemBinder()
        adapter.register(ChannelTab::class.java, itemBinder)
        presenter.setAdapter(adapter)
        // Starts disabled; the tap and load handlers both recompute this from repo.hasSelected().
        presenter.setFinishButtonEnabled(false)

        // The store is toggled by adapter position, so this relies on the store's categories being
        // in the order the adapter shows them.
        itemBinder.itemClicks().subscribeObservableWithProvider(this, { position ->
            repo.toggleItem(position)
            adapter.notifyItemChanged(position)
            presenter.setFinishButtonEnabled(repo.hasSelected())
        }, ThrowableIgnorer)

        // Replaces all rows and recomputes the button, since a loaded category may already carry
        // selected = true.
        repo.loadFavorites().subscribeObservableWithProvider(this, { categories ->
            adapter.items = categories
            adapter.notifyDataSetChanged()
            presenter.setFinishButtonEnabled(repo.hasSelected())
        }, ThrowableIgnorer)

        presenter.finishClicks().subscribeObservableWithProvider(this, {
            // The submit is started inside the click, so each finish tap starts its own submit;
            // the account is marked and the step finished only when it emits.
            repo.submitSelected().subscribeObservableWithProvider(this, {
                AccountManager.selectInterest()
                stepFinishSubject.onNext(Unit)
            }, ThrowableIgnorerB)
        }, ThrowableIgnorer)
    }
}
