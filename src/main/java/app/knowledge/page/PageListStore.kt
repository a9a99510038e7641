/*
 * Keeps a paged list of notes for one page and tab. loadFirstPage replaces the list, and
 * loadNextPage appends to it and returns a DiffUtil result against the previous list. Both share
 * currentList, the cursor and the isFinish/isLoading flags that canLoadMore reads. loadFirstPage
 * should run first, because until then the cursor is empty and there is no list to append to.
 */
package app.knowledge.page

import android.content.res.Resources
import android.util.TypedValue
import app.entities2.NoteItem
import app.feed.di.cache.FooterItem
import app.message.notice.DiffCallback
import app.network.config.ServiceLocator
import app.ui.dagger.variantB.EmptyData
import com.lorvodex.top.knowledge.R
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import skin.utils.SkinResourceUtils

class PageListStore(val pageId: String, val pageType: String, val tabId: String = "0") {
    /**
     * Can hold NoteItems plus an EmptyData placeholder or a trailing FooterItem, so not every
     * position is a note.
     */
    private var currentList: List<Any> = listOf()

    /**
     * The cursorScore of the last NoteItem in currentList, sent with the next-page request; it is
     * empty when the list has no notes.
     */
    private var mCursorScore: String = ""
    private var isFinish: Boolean = false
    private var isLoading: Boolean = false

    /**
     * Turns an empty first page into a single EmptyData entry, so the mapped list is never empty.
     */
    object EmptyPlaceholderMapper : Function<List<NoteItem>, ArrayList<Any>> {
        override fun apply(it: List<NoteItem>): ArrayList<Any> {
            val listMapped = ArrayList<Any>(it)

            if (listMapped.isEmpty()) {
                listMapped.add(
                    EmptyData(
                        R.drawable.knowledge_detail_empty_placeholder_image,
                        SkinResourceUtils.getSkinString(
                            R.string.knowledge_detail_empty_view_desc
                        ), R.color.xhsTheme_colorGrayLevel1_alpha_60
                    )
                )
            }
            return listMapped
        }

    }

    private fun buildDiff(newData: List<Any>, oldData: List<Any>): Pair<List<Any>, DiffUtil.DiffResult> {
        return Pair(newData, DiffUtil.calculateDiff(DiffCallback(newData, oldData)))
    }

    fun canLoadMore(): Boolean = !isFinish && !isLoading

    fun loadFirstPage(): Observable<ArrayList<Any>> {
        val api = ServiceLocator.createService(PageApi::class.java)
        return api.getApi(pageId, pageType, tabId)
            .doOnSubscribe {
                isFinish = false
                isLoading = true
            }
            .map(EmptyPlaceholderMapper)
            .doOnNext {
                // last() cannot throw because the mapper never returns an empty list. An empty
                // server page therefore ends paging straight away.
                isFinish = it.last() is EmptyData
                isLoading = false
                mCursorScore = it.lastOrNull { bean -> bean is NoteItem }?.let {
                    if(it is NoteItem){
                        it.cursorScore
                    } else {
                        ""
                    }
                } ?: ""
                currentList = it
            }
            .doOnError {
                // On error only the loading flag is cleared; the list, cursor and isFinish keep
                // their previous values.
                isLoading = false
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Footer spacing in pixels for the given page type.
     */
    private fun computeDimension(pageType: String):Int {
        // At density 2, "COLLECTION" gives 8dp → 16f → 16px. toInt truncates fractional pixels,
        // and unknown types give 0.
        val ret = when (pageType) {
            "COLLECTION" -> {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
            }
            "PAGE" -> {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19f, Resources.getSystem().displayMetrics)
            }
            else -> {
                0f
            }
        }
        return ret.toInt()
    }

    fun loadNextPage(): Observable<Pair<List<Any>, DiffUtil.DiffResult>> {
        val api = ServiceLocator.createService(PageApi::class.java)
        return api.getApi(pageId, pageType, tabId, mCursorScore)
            .doOnSubscribe {
                isLoading = true
            }
            .map {
                // An empty page ends paging and appends an end-of-list footer, with its spacing
                // chosen by pageType.
                isFinish = it.isEmpty()
                val listMapped = ArrayList<Any>(currentList)
                listMapped.addAll(it)
                //get dimen use page type
                val dimen = computeDimension(pageType)
                if (it.isEmpty()) {
                    listMapped.add(FooterItem(true, "没有更多内容了", dimension = dimen))
                }
                // The diff is computed inside map, before the switch to the main thread;
                // currentList is replaced only afterwards in doOnNext.
                buildDiff(listMapped, currentList)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                currentList = it.first
                // Read from the merged list, so a page with no NoteItems keeps the cursor from
                // earlier notes.
                mCursorScore = currentList
                .lastOrNull { bean -> bean is NoteItem }?.let {
                    if(it is NoteItem){
                        it.cursorScore
                    } else {
                        ""
                    }
                } ?: ""
                isLoading = false
            }
            .doOnError {
                isLoading = false
            }

    }

    /**
     * Returns null for out-of-range positions and for placeholder or footer rows.
     */
    fun getItemAt(position: Int) = currentList.getOrNull(position) as? NoteItem
}
