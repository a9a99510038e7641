package app.message.like.di

import android.view.View
import app.core.controller.ComponentView

/**
 * A like row: its view, its controller and the component that injected it.
 */
class LikeMessageHolder(view: View, controller: LikeMessageController, component: LikeMessageBuilder.LikeMessageComponent) :
    ComponentView<View, LikeMessageController, LikeMessageHolder, LikeMessageBuilder.LikeMessageComponent>(view, controller, component)
