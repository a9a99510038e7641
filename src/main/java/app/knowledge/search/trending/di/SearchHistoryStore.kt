/*
 * Keeps one category's search words in memory and stores them as Gson JSON in the default
 * key-value store. loadHistories reads on the io scheduler and replaces the cached list on the
 * main thread. addHistory changes that same cache and saves it, so load the category first.
 * clearHistories empties both the cache and the stored value.
 */
package app.knowledge.search.trending.di

import app.storage3.KeyValueStore
import app.util.thread.ThreadUtils
import com.google.gson.Gson
import com.lorvodex.top.knowledge.search.bean.KnowledgeSearchHistories
import com.lorvodex.top.knowledge.search.bean.KnowledgeSearchHistoryBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.Observable

class SearchHistoryStore {
    /**
     * Cap on stored words: adding a new word to a list of 20 drops the oldest one.
     */
    private val MAX_HISTORY_NUMBER = 20
    private val HISTORY_KEY = "search_history"

    private var histories = KnowledgeSearchHistories(ArrayList())

    /**
     * 加载历史记录
     */
    fun loadHistories(categoryId: String): Observable<KnowledgeSearchHistories> {
        // The key is scoped per category, so category "7" gives "search_history_7".
        return Observable.just(HISTORY_KEY + "_" + categoryId)
            .subscribeOn(ThreadUtils.io())
            .map(HistoryLoader)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { it ->
                histories = it
            }
    }

    /**
     * 增加搜索历史记录
     */
    fun addHistory(newHistoryBean: KnowledgeSearchHistoryBean, categoryId: String): Observable<KnowledgeSearchHistories> {
        return Observable.just(newHistoryBean)
            .map { historyBean ->
                // 去掉相同的词后放到最前，超出上限时移除最后一条
                histories.historyList.find {
                    // find returns null when there is no match, and remove(null) leaves the list
                    // unchanged. Adding "b" to [a, b, c] gives [b, a, c].
                    it.word == historyBean.word
                }.let {
                    histories.historyList.remove(it)
                    histories.historyList.add(0, historyBean)
                    if (histories.historyList.size > MAX_HISTORY_NUMBER) {
                        histories.historyList.removeAt(histories.historyList.size - 1)
                    }
                    // There is no subscribeOn here, so this write runs on the subscriber's thread.
                    saveHistories(categoryId)
                }
                histories
            }.observeOn(AndroidSchedulers.mainThread()).doOnNext {
                histories = it
            }
    }

    /**
     * 清空历史记录
     */
    fun clearHistories(categoryId: String) {
        histories.historyList.clear()
        // An empty string makes HistoryLoader return an empty list on the next load.
        KeyValueStore.getDefault().putString(HISTORY_KEY + "_" + categoryId, "")
    }

    /**
     * 返回搜索历史记录
     */
    fun getHistories(): KnowledgeSearchHistories {
        return histories
    }

    /**
     * 保存数据到本地
     */
    fun saveHistories(categoryId: String) {
        val historyString = Gson().toJson(histories)
        KeyValueStore.getDefault().putString(HISTORY_KEY + "_" + categoryId, historyString)
    }

    /**
     * 加载本地的历史记录
     */
    private object HistoryLoader : Function<String, KnowledgeSearchHistories> {
        override fun apply(it: String): KnowledgeSearchHistories {
            val historyString = KeyValueStore.getDefault().getString(it, "")
            // A key that is missing or cleared falls back to "", which gives a fresh empty list
            // instead of a parse.
            if (historyString.isEmpty()) {
                return KnowledgeSearchHistories(ArrayList())
            } else {
                return Gson().fromJson(historyString, KnowledgeSearchHistories::class.java)
            }
        }

    }
}
