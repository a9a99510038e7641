package app.feedback.item.di

import android.view.View
import app.core.controller.ComponentView

/**
 * One image of the feedback strip: its view, controller and component, attached as a child of the
 * feedback screen's router.
 */
class ImageItemHolder(
    view: View,
    controller: ImageItemController,
    component: ImageItemBuilder.ImageItemComponent
) : ComponentView<View, ImageItemController, ImageItemHolder, ImageItemBuilder.ImageItemComponent>(view, controller, component)
