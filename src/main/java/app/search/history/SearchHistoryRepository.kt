/*
 * Keeps a most-recent-first list of search words, capped at twenty, cached in memory and saved as
 * JSON under one key in the default key-value store. loadHistories reads and parses the stored
 * JSON on a background scheduler, then swaps the cached list on the main thread. addHistory moves
 * or inserts the word at the front, trims the list, saves it and then republishes it on the main
 * thread. Both returned Observables start from Observable.just, so nothing runs until they are
 * subscribed.
 */
package app.search.history

import app.storage3.KeyValueStore
import app.util.thread.ThreadUtils
import com.google.gson.Gson
import com.telnono.search.entities.SearchHistories
import com.telnono.search.entities.SearchHistoryBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class SearchHistoryRepository {

    /**
     * Upper bound on stored entries; adding a twenty-first distinct word drops the oldest one.
     */
    private val maxHistoryNumber = 20
    private val historyKey = "search_history"

    /**
     * Shared state that loadHistories replaces and addHistory and clearHistories change in place;
     * saveHistories serializes whatever it holds at call time.
     */
    var histories: SearchHistories = SearchHistories(ArrayList())
        private set

    fun addHistory(newHistoryBean: SearchHistoryBean): Observable<SearchHistories> {
        // No subscribeOn is set, so the list change and the save in map run on the subscribing
        // thread.
        return Observable.just(newHistoryBean)
                .map(object : Function<SearchHistoryBean, SearchHistories> {
                    override fun apply(historyBean: SearchHistoryBean): SearchHistories {
                        // Move an existing entry with the same word to the front, dropping the oldest when full
                        histories.historyList.find { it.word == historyBean.word }
                                ?.let {
                                    histories.historyList.remove(it)
                                }
                        histories.historyList.add(0, historyBean)
                        // Each call adds at most one entry, so removing a single tail entry keeps
                        // the size at or below the cap.
                        if (histories.historyList.size > maxHistoryNumber) {
                            histories.historyList.removeAt(histories.historyList.size - 1)
                        }
                        saveHistories()
                        return histories
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<SearchHistories> {
                    override fun accept(newHistories: SearchHistories) {
                        histories = newHistories
                    }
                })
    }

    fun clearHistories() {
        histories.historyList.clear()
        // Storing an empty string makes HistoriesParser return an empty list on the next load.
        KeyValueStore.getDefault().putString(historyKey, "")
    }

    fun loadHistories(): Observable<SearchHistories> {
        return Observable.just(historyKey)
                .subscribeOn(ThreadUtils.backgroundScheduler())
                .map(HistoriesParser)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(object : Consumer<SearchHistories> {
                    override fun accept(newHistories: SearchHistories) {
                        histories = newHistories
                    }
                })
    }

    // Reads the stored JSON for the given key; an empty value yields an empty history.
    private object HistoriesParser : Function<String, SearchHistories> {
        override fun apply(it: String): SearchHistories {
            // A missing key also falls back to the empty string and so to an empty history.
            val historyString = KeyValueStore.getDefault().getString(it, "")
            if (historyString.isEmpty()) {
                return SearchHistories(ArrayList())
            } else {
                return Gson().fromJson<SearchHistories>(historyString, SearchHistories::class.java)
            }
        }
    }

    /**
     * Called after every addHistory, so the stored JSON follows each change.
     */
    fun saveHistories() {
        val historiesJson = Gson().toJson(histories)
        KeyValueStore.getDefault().putString(historyKey, historiesJson)
    }
}
