/*
 * Groups a GoNextView, GoNextController and GoNextComponent by passing all three to ComponentView.
 */
package capa.gonext.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.gonext.GoNextView

/**
 * Adds no members and gives its own type as the third type argument.
 */
class GoNextRouter(
        view: GoNextView,
        controller: GoNextController,
        component: GoNextBuilder.GoNextComponent
) : ComponentView<GoNextView, GoNextController, GoNextRouter, GoNextBuilder.GoNextComponent>(view, controller, component)
