/*
 * Fetches autocomplete suggestions for a typed query from SearchApi, stamps each returned item
 * with that query, and delivers the list on the Android main thread.
 */
package app.search.autocomplete.inject

import app.network.config.ServiceLocator
import app.search.api.SearchApi
import app.search.model.AutoCompleteInfo
import app.search.model.AutoCompleteItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SuggestionLoader {
    private var autoCompleteInfo = AutoCompleteInfo()

    /**
     * 搜索建议自动补全
     */
    fun fetchSuggestions(userInput: String): Observable<ArrayList<AutoCompleteItem>> {
        return ServiceLocator.getService(SearchApi::class.java)
            .autoComplete(userInput)
            .map { info: AutoCompleteInfo ->
                autoCompleteInfo = info
                val items = autoCompleteInfo.items
                for (item in items) {
                    item.userInput = userInput
                }
                items
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
