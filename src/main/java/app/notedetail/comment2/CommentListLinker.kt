/*
 * When attached, builds a footer adapter from the component and registers it in the controller's
 * adapter pool under FooterItem, so FooterItem entries are drawn by it.
 */
package app.notedetail.comment2

import app.feed.di.cache.FootBuilder
import app.feed.di.cache.FooterItem
import com.telnono.notedetail.comment.list.CommentListView
import app.core.controller.ComponentView

class CommentListLinker(view: CommentListView,
                        controller: CommentListController,
                        component: CommentListBuilder.CommentListComponent) :
    ComponentView<CommentListView, CommentListController, CommentListLinker, CommentListBuilder.CommentListComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()
        // This runs after super.onAttach(), and each child the footer builder hands to the lambda
        // is attached under this linker through addChild.
        val adapter = FootBuilder(component).createAdapter { addChild(it) }
        controller.adapterPool().register(FooterItem::class.java, adapter)
    }
}
