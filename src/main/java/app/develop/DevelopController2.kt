/*
 * Sets up the develop screen on attach. Throttled back-button clicks finish the injected host
 * activity. The injected adapter is attached to the list, filled with items from
 * CapaToast.createItems() and redrawn.
 */
package app.develop

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import com.drakeet.multitype.MultiTypeAdapter
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class DevelopController2 : Controller<DevelopPresenter, DevelopController2, DevelopRouter2>() {

    @Inject
    lateinit var activity: HostActivity


    @Inject
    lateinit var adapter: MultiTypeAdapter

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.backClicks().subscribeObservableWithCrashAndProvider(this) {
            activity.finish()
        }
        presenter.bindAdapter(adapter)
        adapter.items = CapaToast.createItems()

        // A full refresh is needed because the item list was replaced wholesale rather than
        // changed item by item.
        adapter.notifyDataSetChanged()
    }
}
