/*
 * Attaches the confirm page and plugs image items into the controller's list adapter, using the
 * component built by the builder.
 */
package app.signoff.confirm

import app.core.controller.ComponentView
import app.feedback.di.model.ImageItem
import app.feedback.item.di.ImageItemFactory
import com.lorvodex.top.signoff.confirm.SignoffConfirmView

class SignoffConfirmRouter(view: SignoffConfirmView, controller: SignoffConfirmInteractor, component: SignoffConfirmBuilder.SignoffConfirmComponent) :
        ComponentView<SignoffConfirmView, SignoffConfirmInteractor, SignoffConfirmRouter, SignoffConfirmBuilder.SignoffConfirmComponent>(view, controller, component) {
    override fun onAttach() {
        super.onAttach()

        // Each image item's linker is attached as a child of this router.
        ImageItemFactory(component).createAdapter(::addChild).apply {
            // Registration happens on attach, so before this router attaches the adapter has no
            // binder for ImageItem.
            controller.adapter.register(ImageItem::class.java, this)
        }
    }

}
