/*
 * Binds an AddTextView to its controller and component through ComponentView; isEditable simply
 * forwards the controller's answer to callers.
 */
package addtext.view

import com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextView
import app.core.controller.ComponentView

class AddTextLinker(view: AddTextView, controller: AddTextController, component: AddTextBuilder.AddTextComponent) :
    ComponentView<AddTextView, AddTextController, AddTextLinker, AddTextBuilder.AddTextComponent>(view, controller, component) {

    fun isEditable() = controller.isEditable()

}
