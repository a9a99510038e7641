/*
 * Controls one autocomplete info row. applyUpdate stores the latest item and position supplier and
 * pushes the item to the presenter. onAttach then forwards each presenter click to the injected
 * clicks subject, paired with the position and item current at that moment.
 */
package app.search.autocomplete.item.inject

import android.os.Bundle
import app.recyclerview.inject.ObservableItemController
import app.search.model.AutoCompleteItem
import io.reactivex.subjects.Subject
import javax.inject.Inject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class AutoCompleteInfoInteractor: ObservableItemController<AutoCompleteInfoPresenter, AutoCompleteInfoInteractor,
AutoCompleteInfoRouter, AutoCompleteItem>() {

    @Inject
    lateinit var autoCompleteItemClicksSubject: Subject<Pair<Int, AutoCompleteItem>>

    private var data: AutoCompleteItem = AutoCompleteItem()

    /**
     * This is a supplier rather than a value, so a click reports the row's position at click time;
     * it yields -1 until the first update arrives.
     */
    private var position: () -> Int = {-1}

    override fun applyUpdate(position: () -> Int, data: AutoCompleteItem, payloads: Any?) {
        this.data = data
        this.position = position
        presenter.setItem(data)

    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        subscribeObservableWithCrashAndProvider(presenter.itemClicks().map {
                Pair(position(), data) }, this) {
            autoCompleteItemClicksSubject.onNext(it)
        }
    }

}
