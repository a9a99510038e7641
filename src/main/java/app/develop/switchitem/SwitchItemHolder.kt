/*
 * Ties one inflated switch row view to its controller and its per-row component, and adds nothing
 * to its ComponentView base.
 */
package app.develop.switchitem

import android.view.View
import app.core.controller.ComponentView

class SwitchItemHolder(
        view: View,
        controller: SwitchItemController,
        component: SwitchItemRouter.SwitchItemComponent
): ComponentView<View , SwitchItemController , SwitchItemHolder , SwitchItemRouter.SwitchItemComponent>
        (view, controller, component)
