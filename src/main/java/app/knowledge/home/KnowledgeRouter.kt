/*
 * When attached, this router builds a child into usefulLayout and, on request, one child per
 * KnowledgeTabItem bound to knowledgePager. Every child is registered through addChild.
 */
package app.knowledge.home

import android.view.View
import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.knowledge.release.KnowledgeReleaseLinker
import app.knowledge.release.KnowledgeTabBuilder
import app.knowledge.useful.TabViewBuilder
import com.lorvodex.top.knowledge.KnowledgeView
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.bean.KnowledgeTabItem

class KnowledgeRouter(view: KnowledgeView, controller: KnowledgeTabPresenter, component: KnowledgeScope.KnowledgeDependency) : ComponentView<KnowledgeView, KnowledgeTabPresenter, KnowledgeRouter, KnowledgeScope.KnowledgeDependency>(view, controller, component) {

    /**
     * Each call makes a new builder, so every tab gets its own linker on the same pager.
     */
    private fun createTabRouter(item: KnowledgeTabItem): KnowledgeReleaseLinker {

        val builder = KnowledgeTabBuilder(component)
        return builder.createTab(view.findViewById(R.id.knowledgePager), item)
    }

    override fun onAttach() {
        // The base attach runs before any child is built or added.
        super.onAttach()
        // Builds the child router for usefulLayout and adds its view there
        val tabViewBuilder = TabViewBuilder(component)
        val usefulView = tabViewBuilder.build(view.findViewById(R.id.usefulLayout))
        view.findViewById<FrameLayout>(R.id.usefulLayout).addView(usefulView.view)
        addChild(usefulView)
    }

    /**
     * The view returned here has no parent yet, so the caller must place it.
     */
    fun attachTabView(item: KnowledgeTabItem): View {
        val tabRouter = createTabRouter(item)
        addChild(tabRouter)
        return tabRouter.view
    }
}
