/*
 * Runs a privacy-switch settings list. On attach it loads the switches into the adapter and opens
 * a SwitchChangeDialog when a row is clicked. The option picked in the dialog comes back through
 * selectedSubject and is sent to the server. On success, the local options and the affected row
 * are updated.
 */
package app.settings.secret

import android.os.Bundle
import app.base.HostActivity
import app.core.controller.Controller
import app.network.config.ServiceLocator
import app.settings.secret.change.SwitchChangeDialog
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.settings.secret.bean.SecretItem
import com.lorvodex.top.settings.secret.bean.SecretOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashActionAndProvider
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import xy.utils.ext.subscribeObservableWithProvider

class SecretController : Controller<SecretPresenter, SecretController, SecretLinker>() {

    @Inject
    lateinit var activity: HostActivity

    @Inject
    lateinit var adapter: MultiTypeAdapter

    private val itemBinder = SecretItemBinder()
    /**
     * Given to each dialog and subscribed once in onAttach, so every pick from any dialog reaches
     * reportSwitch.
     */
    private val selectedSubject = PublishSubject.create<Pair<SecretItem, SecretOption>>()

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.setAdapter(adapter)
        // Registered before fetchSwitches can fill the adapter with SecretItem rows.
        adapter.register(SecretItem::class.java, itemBinder)
        fetchSwitches()
        itemBinder.itemClicks.subscribeObservableWithCrashAndProvider(this, ::itemClicks)
        selectedSubject.subscribeObservableWithCrashAndProvider(this, ::reportSwitch)
        presenter.backClicks()
            .subscribeObservableWithCrashActionAndProvider(this, activity::finish)
    }

    private fun itemClicks(info: Pair<Int, SecretItem>) {
        SwitchChangeDialog(activity, info.second, selectedSubject).show()
    }

    private fun fetchSwitches() {
        activity.showLoading()
        ServiceLocator.getService(SecretApi::class.java)
            .fetchSwitchList("privacy")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                // The whole list is replaced, so a full refresh follows; loading is hidden on
                // success and on error alike.
                adapter.items = it
                adapter.notifyDataSetChanged()
                activity.hideLoading()
            }, {
                activity.hideLoading()
            })
    }

    private fun reportSwitch(info: Pair<SecretItem, SecretOption>) {
        activity.showLoading()

        val item = info.first
        val opt = info.second
        ServiceLocator.getService(SecretApi::class.java)
            .reportSwitch(item.id, "privacy", opt.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithProvider(this, {
                // Only options equal to opt stay opened. For example, picking the second of three
                // options leaves that one opened and the other two closed.
                item.options.forEach { it.opened = it == opt }
                val index = adapter.items.indexOf(item)
                // If the item is no longer in the list, indexOf gives -1 and no row is redrawn;
                // otherwise only the DESC payload is passed.
                if (index >= 0) {
                    adapter.notifyItemChanged(index, SecretItemPayload.DESC)
                }
                activity.hideLoading()
            }, {
                activity.hideLoading()
            })
    }

    override fun onDetach() {
        super.onDetach()
    }
}
