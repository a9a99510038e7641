/*
 * Keeps the switch row's presenter in step with the last bound SwitchItemData and feeds the user's
 * toggles back into that data. applyUpdate stores the item and rebinds the presenter. onAttach
 * subscribes to the presenter's checked changes, and each change acts on whatever item is stored
 * at the moment it arrives.
 */
package app.develop.switchitem

import android.os.Bundle
import app.base.HostActivity
import app.develop.data.SwitchItemData
import app.recyclerview.inject.ObservableItemController
import xy.utils.ext.subscribeObservableWithCrashAndProvider
import javax.inject.Inject

class SwitchItemController : ObservableItemController<SwitchPresenter, SwitchItemController, SwitchItemHolder, SwitchItemData>() {
    @Inject
    lateinit var activity: HostActivity

    /**
     * This is null until the first applyUpdate, and the filter drops toggles that arrive before
     * then.
     */
    private var data: SwitchItemData? = null

    /**
     * The position and payloads are ignored, so each update replaces the stored item outright.
     */
    override fun applyUpdate(position: () -> Int, data: SwitchItemData, payloads: Any?) {
        this.data = data
        presenter.bind(data)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // Only react when a bound item exists and its state actually changes
        presenter.checkedChanges()
            .filter { data != null && it != data?.isChecked }
            .subscribeObservableWithCrashAndProvider(this) {
                // The item's callback gets the host activity and runs before updateChecked records
                // the new state.
                data?.onCheckedChanged(it, activity)
                data?.updateChecked(it)
            }
    }

}
