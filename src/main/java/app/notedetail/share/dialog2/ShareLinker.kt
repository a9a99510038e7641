/*
 * On attach, builds two adapters from the shared component and registers them with the controller
 * for ShareEntry items: one on shareAdapter and one on operateAdapter. Each builder gets this
 * view's addChild as a callback.
 */
package app.notedetail.share.dialog2

import app.core.controller.ComponentView
import app.entities2.ShareEntry
import app.notedetail.share.dialog.ShareItemBuilder
import app.notedetail.share.item.ShareDialogBuilder
import com.telnono.notedetail.share.v2.ShareView

class ShareLinker(
    view: ShareView,
    controller: ShareController,
    component: ShareBuilder.ShareBuilderComponent
) : ComponentView<ShareView, ShareController, ShareLinker, ShareBuilder.ShareBuilderComponent>(view , controller , component){

    override fun onAttach() {
        super.onAttach()

        val itemBuilder = ShareItemBuilder(component)
        val shareItemAdapter = itemBuilder.createAdapter(::addChild)
        // Registration is keyed by ShareEntry's class, so it applies only to items of that type.
        controller.shareAdapter.register(ShareEntry::class.java , shareItemAdapter)

        val dialogBuilder = ShareDialogBuilder(component)
        val shareDialogAdapter = dialogBuilder.createAdapter(::addChild)
        controller.operateAdapter.register(ShareEntry::class.java , shareDialogAdapter)
    }
}
