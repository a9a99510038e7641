/*
 * Controls one input item by remembering the latest bound data and sending each text the presenter
 * emits to it, along with the injected host activity.
 */
package app.download.view

import android.os.Bundle
import app.base.HostActivity
import app.develop.data.SwitchItemData
import app.recyclerview.inject.ObservableItemController
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class UserInputController :
    ObservableItemController<DownloadPanelView, UserInputController, DownloadComponentView, SwitchItemData>() {

    /**
     * Stays null until the first applyUpdate, so input that arrives earlier is dropped.
     */
    private var inputData: SwitchItemData? = null

    @Inject
    lateinit var activity: HostActivity

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Hand each entered text to the currently bound item
        presenter.observeInput().subscribeObservableWithCrashAndProvider(
            this
        ) { text -> inputData?.onInput(text, activity) }
    }

    /**
     * Runs on every rebind, and replacing inputData sends later input to the newly bound item.
     */
    override fun applyUpdate(position: () -> Int, data: SwitchItemData, payload: Any?) {
        inputData = data
        presenter.bindData(data)
    }
}
