/*
 * Hands a FilterView, a FilterBeautifyController and a FilterComponent.FilterDaggerComponent
 * unchanged to ComponentView and adds no behavior of its own.
 */
package app.capa.filter.adapter

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.filterbeautify.filter.FilterView

class FilterBeautifyLink(
    view: FilterView,
    controller: FilterBeautifyController,
    component: FilterComponent.FilterDaggerComponent
) : ComponentView<FilterView, FilterBeautifyController, FilterBeautifyLink, FilterComponent.FilterDaggerComponent>(view, controller, component) {

}
