/*
 * Ties the confirm view, interactor and component together as one ComponentView, created by
 * ConfirmBuilder.build.
 */
package app.confirm.dialog

import app.core.controller.ComponentView
import com.lorvodex.top.ui.dialog.confirm.ConfirmView

class ConfirmRouter(
  view: ConfirmView,
  controller: ConfirmInteractor,
  component: ConfirmBuilder.ConfirmComponent
) : ComponentView<ConfirmView, ConfirmInteractor, ConfirmRouter,
    ConfirmBuilder.ConfirmComponent>(view, controller, component)
