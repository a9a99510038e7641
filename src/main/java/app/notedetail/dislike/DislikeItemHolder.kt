/*
 * A holder type that passes a row's view, its DislikeController and the DislikeCategoryComponent
 * together to ComponentView.
 */
package app.notedetail.dislike

import android.view.View
import app.core.controller.ComponentView

class DislikeItemHolder(
    view: View,
    controller: DislikeController,
    component: DislikeCategoryRouter.DislikeCategoryComponent
) : ComponentView<View, DislikeController, DislikeItemHolder, DislikeCategoryRouter.DislikeCategoryComponent>(view, controller, component)
