package app.message.interact.at

import android.view.View
import app.core.controller.ComponentView

/** A mention row: its view, its controller and the component that injected it. */
class ListNodeRouter(view: View, controller: MentionItemController, component: MentionItemBuilder.MentionItemComponent) :
    ComponentView<View, MentionItemController, ListNodeRouter, MentionItemBuilder.MentionItemComponent>(view, controller, component)
