/*
 * Lays out the search history as rows of three words inside the historyWords container, capped at
 * lineCount rows, and reports clicks as word indexes. The two setters only store values, which
 * take effect on the next bindHistories call, and that call rebuilds every row from scratch.
 */
package com.lorvodex.top.knowledge.search.trending

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.bean.KnowledgeSearchHistoryBean
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The knowledge search's first page: the words searched before, [WORDS_PER_LINE] to a line, and
 * a delete icon that clears them.
 */
class KnowledgeSearchTrendingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val wordClicks = PublishSubject.create<Int>()
    /**
     * Caches lookups by id so that repeated binds don't search the tree again; an id that
     * findViewById can't resolve is not stored.
     */
    private val views = HashMap<Int, View>()
    private var lineCount = 2
    private var showViewMore = false

    fun findCachedViewById(id: Int): View? = views[id] ?: findViewById<View>(id)?.also { views[id] = it }

    fun setHistoryLineCount(count: Int) {
        lineCount = count
    }

    fun setShowViewMore(show: Boolean) {
        showViewMore = show
    }

    /** The clicked word's index, or -1 for the entry that opens the whole list. */
    fun historyWordClicks(): Observable<Int> = wordClicks.hide()

    fun bindHistories(histories: List<KnowledgeSearchHistoryBean>) {
        val lines = findCachedViewById(R.id.historyWords) as LinearLayout
        lines.removeAllViews()
        // For example, 2 lines allow 6 words, so with 8 histories the first 6 show in two rows of
        // three.
        val max = lineCount * WORDS_PER_LINE
        val shown = histories.take(max)
        shown.chunked(WORDS_PER_LINE).forEachIndexed { line, words ->
            val row = LinearLayout(context)
            words.forEachIndexed { i, bean ->
                row.addView(word(bean.word, line * WORDS_PER_LINE + i))
            }
            lines.addView(row)
        }
        // The extra entry is added only when it is enabled and the cap cut some histories off; it
        // sits below the rows, not inside one.
        if (showViewMore && histories.size > max) {
            lines.addView(word(context.getString(R.string.knowledge_search_history_more), -1))
        }
    }

    private fun word(text: String, index: Int): TextView {
        val view = TextView(context)
        view.text = text
        view.setPadding(WORD_PADDING, WORD_PADDING, WORD_PADDING, WORD_PADDING)
        view.setOnClickListener { wordClicks.onNext(index) }
        return view
    }

    companion object {
        private const val WORDS_PER_LINE = 3
        private const val WORD_PADDING = 16
    }
}
