/*
 * Wraps a knowledge pages block's view. onLoad sets its list up as a horizontal row, then
 * bindAdapter attaches the adapter and bindData shows the block's title. getContext lends the
 * view's context for opening a page's screen.
 */
package app.knowledge.page.inject

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.controller.ViewWrapper
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgePages
import com.lorvodex.top.knowledge.item.page.KnowledgePagesView

/**
 * 知识页面列表（Presenter）：标题与横向的页面列表
 */
class KnowledgePagesPresenter(view: KnowledgePagesView) : ViewWrapper<KnowledgePagesView>(view) {

    override fun onLoad() {
        super.onLoad()
        view.findViewById<RecyclerView>(R.id.knowledgePagesList).let {
            // Nested scrolling is off, so the horizontal row does not pass its scrolls on to an
            // enclosing scrolling parent.
            it.isNestedScrollingEnabled = false
            it.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        }
    }

    fun bindAdapter(adapter: MultiTypeAdapter) {
        view.findViewById<RecyclerView>(R.id.knowledgePagesList).adapter = adapter
    }

    fun bindData(data: KnowledgePages) {
        view.findViewById<TextView>(R.id.knowledgePagesTitle).text = data.title
    }

    fun getContext(): Context = view.context
}
