/*
 * Groups a FilterView, FilterController and FilterComponent by passing all three to ComponentView.
 */
package app.capa.videoedit.filter.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.filter.FilterView

/**
 * Adds no members and gives its own type as the third type argument.
 */
class FilterRouter(
        view: FilterView,
        controller: FilterController,
        component: FilterBuilder.FilterComponent
) : ComponentView<FilterView, FilterController, FilterRouter, FilterBuilder.FilterComponent>(view, controller, component)
