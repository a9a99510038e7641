/*
 * On attach, routes the dislike dialog by building the category child from this router's component
 * and registering it with the controller's adapter for DislikeCategoryItem rows.
 */
package dislike.controller.inject

import app.core.controller.ComponentView
import app.notedetail.dislike.DislikeCategoryBuilder
import com.telnono.notedetail.content.video.dislike.DislikeDialogView
import com.lorvodex.top.entities.DislikeCategoryItem

class DislikeDialogRouter(
    view:DislikeDialogView,
    controller:DislikeDialogController,
    component:DislikeDialogBuilder.DislikeDialogComponent ) :
    ComponentView<DislikeDialogView,DislikeDialogController, DislikeDialogRouter, DislikeDialogBuilder.DislikeDialogComponent>(
        view,
        controller,
        component
    ){

    override fun onAttach() {
        super.onAttach()
        // Passing addChild as attachChild means children created by the category side are attached
        // under this router.
        val categoryRouter = DislikeCategoryBuilder(component).createAdapter(attachChild = { addChild(it) })
        // Needs the controller's adapter to exist by attach time, because DislikeCategoryItem rows
        // are bound through categoryRouter from then on.
        controller.adapter.register(DislikeCategoryItem::class.java, categoryRouter)
    }
}
