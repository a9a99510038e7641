/*
 * Joins the view, controller and Dagger component made by SubMessageBuilder into one ComponentView
 * and adds no behaviour of its own.
 */
package app.message.subcontainer

import app.core.controller.ComponentView
import com.telnono.message.interact.container.SubMessageView

class SubMessageRouter(view: SubMessageView, controller: SubMessageController,
                       component: SubMessageBuilder.SubMessageComponent)
    : ComponentView<SubMessageView, SubMessageController, SubMessageRouter,
        SubMessageBuilder.SubMessageComponent>(view, controller, component)
