package l.w.c.m.comment

import android.view.View
import app.core.controller.ComponentView

/**
 * A comment row: its view, its controller and the component that injected it.
 */
class MemberNodeRouter(view: View, controller: CommentItemController, component: CommentItemFactory.CommentItemComponent) :
    ComponentView<View, CommentItemController, MemberNodeRouter, CommentItemFactory.CommentItemComponent>(view, controller, component)
