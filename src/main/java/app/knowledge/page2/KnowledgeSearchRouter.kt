/*
 * Switches the knowledge search screen between two child routers that share one FrameLayout
 * container. On attach, it builds the search bar and inserts it at the front of this view. The
 * trending router and the result router are each built lazily on first use. showTrendingView and
 * showResultView then swap which child's view fills the container.
 */
package app.knowledge.page2

import android.widget.FrameLayout
import app.core.controller.ComponentView
import knowledge.search.result.SearchResultBuilder
import knowledge.search.result.SearchResultRouter
import knowledge.search.searchbar.di.KnowledgeSearchBarBuilder
import app.knowledge.search.trending.di.SearchTrendingBuilder
import app.knowledge.search.trending.di.TrendingRouter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.search.KnowledgeSearchView

class KnowledgeSearchRouter(
    view : KnowledgeSearchView,
    controller : SearchInteractor,
    component : SearchBuilder.SearchComponent
) : ComponentView<KnowledgeSearchView, SearchInteractor,KnowledgeSearchRouter, SearchBuilder.SearchComponent>(
    view ,
    controller ,
    component
) {
    /**
     * 此处是搜索联想页面 Router 通信
     */
    private val trendingLinker: TrendingRouter by lazy {
        // This block runs only the first time trendingLinker is read. Later calls to
        // showTrendingView reuse the same router and its view, and addChild is called once for
        // this router.
        val newBuilder = SearchTrendingBuilder(component)
        val container = view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer)
        val newRouter = newBuilder.build(container)
        addChild(newRouter)
        return@lazy newRouter
    }

    /**
     * 此处是搜索详情页面 Router 通信
     */
    private val resultLinker: SearchResultRouter by lazy {
        val newBuilder = SearchResultBuilder(component)
        val container = view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer)
        val newRouter = newBuilder.build(container)
        addChild(newRouter)
        return@lazy newRouter
    }

    override fun onAttach() {
        super.onAttach()
        /**
         * 将 搜索框 Router 加载到当前 View 布局
         */
        KnowledgeSearchBarBuilder(component).build(view).apply {
            // Index 0 puts the search bar view before any children this view already has.
            this@KnowledgeSearchRouter.view.addView(
                this.view,
                0
            )
            this@KnowledgeSearchRouter.addChild(this)
        }
    }
    /**
     * 此处是进入历史 或者 触发搜索结果
     */
    fun showResultView() {
        // Clearing the container first keeps only one child view in it. An Android view can have
        // only one parent, so addView would throw if resultLinker.view were still attached here.
        view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer).removeAllViews()
        view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer).addView(
            resultLinker.view
        )
    }
    /**
     * 此处是返回进入搜索联想
     */
    fun showTrendingView(){
        view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer).removeAllViews()
        view.findViewById<FrameLayout>(R.id.knowledgeSearchContainer).addView(
            trendingLinker.view
        )
    }
    fun onSearchCleared() {
    }
}
