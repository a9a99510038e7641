/*
 * On attach, builds two item binders, one from SwitchItemBuilder and one from UserInputBuilder,
 * each handed this router's addChild. It registers both on the controller's adapter for
 * SwitchItemData, and ItemTypeResolver picks one binder per item.
 */
package app.develop

import com.lorvodex.top.debug.DevelopView
import app.core.controller.ComponentView
import app.develop.data.SwitchItemData
import app.develop.switchitem.SwitchItemBuilder
import app.download.view.UserInputBuilder

class DevelopRouter2(
    view: DevelopView,
    controller: DevelopController2,
    component: DevelopBuilder.DevelopComponent
) : ComponentView<DevelopView, DevelopController2, DevelopRouter2, DevelopBuilder.DevelopComponent>(
    view,
    controller,
    component
) {

    override fun onAttach() {
        super.onAttach()

        val switchItemBuilder = SwitchItemBuilder(component).createAdapter(::addChild)

        val userInputBuilder = UserInputBuilder(component).createAdapter(::addChild)

        // INPUT items use the user input binder, all others the switch binder
        controller.adapter
            .register(SwitchItemData::class.java)
            .to(switchItemBuilder, userInputBuilder)
            .withLinker(ItemTypeResolver)
    }
}
