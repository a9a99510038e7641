/*
 * On attach, builds the comment list from this component, adds its view into the comment panel,
 * registers it as a child of this router and then requests a new layout.
 */
package app.notedetail.comment

import app.core.controller.ComponentView
import app.notedetail.comment2.CommentListBuilder
import com.lorvodex.top.comment.CommentView

class CommentRouter2(
    view: CommentView,
    controller: CommentInteractor,
    component: CommentBuilder.CommentComponent
) : ComponentView<CommentView, CommentInteractor, CommentRouter2,
        CommentBuilder.CommentComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()
        val linker = CommentListBuilder(component).buildLinker(view)
        view.addView(linker.view)

        addChild(linker)
        view.requestLayout()
    }

}
