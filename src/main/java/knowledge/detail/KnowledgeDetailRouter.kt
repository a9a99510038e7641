/*
 * Mounts the detail screen's children when it is attached. A header router goes into the detail
 * layout first, then at most one content router, chosen by the page type, goes into the content
 * container. Each child is built from this router's component, registered with addChild, and then
 * has its view added to its container by hand. The content builders also receive the page id and
 * page type from the component.
 */
package knowledge.detail

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.knowledge.detail.collection.di.KnowledgeCollectionBuilder
import app.knowledge.detail.header.di.HeaderBuilder
import app.knowledge.detail.page.di.DetailPageBuilder
import knowledge.view.KnowledgeTrendBuilder
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.detail.KnowledgeDetailView

class KnowledgeDetailRouter(view: KnowledgeDetailView,
                            controller: KnowledgeDetailController,
                            component: KnowledgeDetailBuilder.KnowledgeDetailComponent) : ComponentView<KnowledgeDetailView, KnowledgeDetailController, KnowledgeDetailRouter, KnowledgeDetailBuilder.KnowledgeDetailComponent>(view, controller, component){
    override fun onAttach() {
        super.onAttach()
        // The header attaches before the content, whatever the page type is.
        attachHeader()
        attachPageByType()
    }

    // Attaches the content page that matches the page type; unknown types attach nothing
    private fun attachPageByType() {
        // Matching uses exact strings, so an empty or unrecognised type leaves the screen with
        // only its header.
        when (component.pageType) {
            "COLLECTION" -> {
                attachCollectionPage()
            }
            "PAGE"   -> {
                attachPage()
            }
            "TREND"  -> {
                attachTrendPage()
            }
        }
    }

    private fun attachCollectionPage() {
        // The container is given to the child builder as its parent, yet the child's view is still
        // added to it explicitly afterwards.
        KnowledgeCollectionBuilder(component).buildRouter(view.findViewById(R.id.contentContainer), component.repo.pageId, component.pageType).apply {
            this@KnowledgeDetailRouter.addChild(this)
            this@KnowledgeDetailRouter.view.findViewById<FrameLayout>(R.id.contentContainer).addView(this.view)
        }
    }

    private fun attachPage() {
        // Same register-then-add sequence as the collection page; only the builder and its build
        // method differ.
        DetailPageBuilder(component).build(view.findViewById(R.id.contentContainer), component.repo.pageId, component.pageType).apply {
            this@KnowledgeDetailRouter.addChild(this)
            this@KnowledgeDetailRouter.view.findViewById<FrameLayout>(R.id.contentContainer).addView(this.view)
        }
    }

    private fun attachTrendPage() {
        // Trend content follows the same steps as the other two content types.
        KnowledgeTrendBuilder(component).build(view.findViewById(R.id.contentContainer), component.repo.pageId, component.pageType).apply {
            this@KnowledgeDetailRouter.addChild(this)
            this@KnowledgeDetailRouter.view.findViewById<FrameLayout>(R.id.contentContainer).addView(this.view)
        }
    }

    private fun attachHeader() {
        HeaderBuilder(component).buildRouter(view.findViewById(R.id.detailViewLayout)).apply {
            this@KnowledgeDetailRouter.addChild(this)
            // Index 0 puts the header view ahead of any children the detail layout already holds.
            this@KnowledgeDetailRouter.view.findViewById<FrameLayout>(R.id.detailViewLayout).addView(this.view,0)
        }
    }
}
