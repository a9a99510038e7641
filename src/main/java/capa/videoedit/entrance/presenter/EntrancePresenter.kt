/*
 * Declares a presenter that adds no behavior of its own and hands its view, controller and
 * component straight to the ComponentView base.
 */
package capa.videoedit.entrance.presenter

import app.core.controller.ComponentView
import capa.videoedit.entrance.presenter.EntranceComponentContract.Component
import com.lorvodex.capa.v2.feature.videoedit.modules.entrance.EntranceView

/**
 * Names its own type as the third ComponentView type argument, beside the view, controller and
 * component types.
 */
class EntrancePresenter(
    view: EntranceView,
    controller: EntranceController,
    component: Component
) : ComponentView<EntranceView, EntranceController, EntrancePresenter, Component>(view, controller, component)
