/*
 * Binds one autocomplete row: each update stores the item and a position supplier and passes the
 * item to the presenter, and after attach each presenter click becomes a (position, item) pair
 * pushed into the injected subject.
 */
package search.autocomplete

import android.os.Bundle
import app.recyclerview.inject.ObservableItemController
import io.reactivex.subjects.Subject
import javax.inject.Inject
import app.search.model.AutoCompleteItem
import xy.utils.ext.subscribeObservableWithCrashAndProvider

class AutoCompleteController :
    ObservableItemController<AutoCompleteItemView, AutoCompleteController, AutoCompleteViewHolder, AutoCompleteItem>() {

    @Inject
    lateinit var autoCompleteItemClicksSubject: Subject<Pair<Int, AutoCompleteItem>>

    private var data = AutoCompleteItem()

    // Reports -1 until the first update supplies the real position
    private var position: () -> Int = { -1 }

    override fun applyUpdate(position: () -> Int, data: AutoCompleteItem, payloads: Any?) {
        this.data = data
        // Storing the supplier rather than a number means a click reads the row's position when
        // the click happens, not when the row was bound.
        this.position = position
        presenter.bindItem(data)
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        presenter.itemClicks()
            .map { position() to data }
            .subscribeObservableWithCrashAndProvider(this) {
                autoCompleteItemClicksSubject.onNext(it)
            }
    }
}
