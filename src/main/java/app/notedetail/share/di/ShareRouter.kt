/*
 * Runs the base attach, then registers a ShareEntry binder on each of the controller's two
 * adapters. Each binder is built from the presenter and given attachChild, so the views it creates
 * are attached as children of this router.
 */
package app.notedetail.share.di

import app.core.controller.ComponentView
import app.entities2.ShareEntry
import app.notedetail.share.dialog.ShareItemBuilder
import app.notedetail.share.item.ShareDialogBuilder
import com.telnono.notedetail.share.ShareView

class ShareRouter constructor(
    view: ShareView, controller: ShareController,
    component: ShareBuilder.ShareComponent
) : ComponentView<ShareView, ShareController, ShareRouter, ShareBuilder.ShareComponent>(
    view,
    controller,
    component
) {

    override fun onAttach() {
        super.onAttach()
        controller.adapter.register(
            ShareEntry::class.java,
            ShareItemBuilder(presenter).build(::attachChild))
        controller.operateAdapter.register(
            ShareEntry::class.java,
            ShareDialogBuilder(presenter).build(::attachChild))
    }

}
