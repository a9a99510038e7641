package app.capa.injection

import app.core.controller.ComponentView
import com.lorvodex.capa.lib.mode.SelectModeView

/**
 * Has no body of its own; it only binds this screen's view, presenter and component types to
 * ComponentView.
 */
public class SelectModeRouter(view: SelectModeView, controller: ModeSelectPresenter, component: SelectModeBuilder.SelectModeComponent)
    : ComponentView<SelectModeView, ModeSelectPresenter, SelectModeRouter, SelectModeBuilder.SelectModeComponent>(view, controller, component)
