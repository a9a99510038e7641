/*
 * Joins an Android View, a UserInputController and a UserInputRouter.UserInputComponent into a
 * ComponentView, adding nothing to the base class.
 */
package app.download.view

import android.view.View
import app.core.controller.ComponentView

class DownloadComponentView(
    view: View,
    controller: UserInputController,
    component: UserInputRouter.UserInputComponent,
) : ComponentView<View, UserInputController, DownloadComponentView, UserInputRouter.UserInputComponent>(
    view, controller, component
)
