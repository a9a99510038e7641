/*
 * Wraps a knowledge category card's view. onLoad sets the subcategory list up as a four-column
 * grid, and the caller then hands in the adapter and the category's data and listens to throttled
 * "more" clicks. Impression tracking lives here too: trackImpressions stops any earlier helper
 * before it builds a new one on the list, and release stops the current one.
 */
package app.knowledge.category

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeCategory
import com.lorvodex.top.knowledge.item.category.KnowledgeCategoryView
import impression.visibility.ImpressionHelper
import impression.visibility.checkViewVisible
import io.reactivex.Observable
import xy.utils.ext.throttleClicks

/**
 * @description 知识库分类（Presenter）：标题、子分类网格与“查看更多”
 */
class KnowledgeCategoryPresenter(view: KnowledgeCategoryView) : ViewWrapper<KnowledgeCategoryView>(view) {

    private var impressionHelper: ImpressionHelper<Any>? = null

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.knowledgeCategoryList).let {
            // With nested scrolling off, the grid does not take part in the scrolling of the view
            // around it.
            it.isNestedScrollingEnabled = false
            it.layoutManager = GridLayoutManager(view.context, 4)
        }
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.knowledgeCategoryList).adapter = adapter
    }

    fun bindData(data: KnowledgeCategory) {
        view.findViewById<TextView>(R.id.knowledgeCategoryTitle).text = data.title
    }

    fun moreClicks(): Observable<Unit> = view.findViewById<View>(R.id.knowledgeCategoryMore).throttleClicks()

    fun getContext(): Context = view.context

    // 子分类完整可见时计一次曝光
    fun trackImpressions(distinct: (Int, View) -> Any, impressionCallback: (Int, View) -> Unit) {
        // Stops the previous helper first, so calling this again does not leave an older helper
        // still reporting on the same list.
        release()
        // The list is checked every 200 ms, and a child counts only when checkViewVisible(1f)
        // passes for it, which is the full-visibility rule. The distinct lambda gives each
        // position and view its key.
        impressionHelper = ImpressionHelper<Any>(view.findViewById(R.id.knowledgeCategoryList))
            .setIntervalMillis(200)
            .setVisibilityCheck { _, child -> child.checkViewVisible(1f) }
            .setDistinct(distinct)
            .setCallback(impressionCallback)
        impressionHelper?.start()
    }

    fun release() {
        // The field keeps the stopped helper, so a later release only stops it again. With no
        // helper, this does nothing.
        impressionHelper?.stop()
    }
}
