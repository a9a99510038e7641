/*
 * Links a CropVideoTimeView with its controller and component, and builds a nested crop time line
 * from the same component.
 */
package capa.timecrop.component

import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.CropVideoTimeView
import app.core.controller.ComponentView
import capa.timecrop.factory.CropTimeLineBuilder
import capa.timecrop.factory.CropTimeLineLinker

class CropVideoTimeLinker(view: CropVideoTimeView, controller: CropVideoTimeController, component: CropVideoTimeBuilder.CropVideoTimeComponent) :
    ComponentView<CropVideoTimeView, CropVideoTimeController, CropVideoTimeLinker, CropVideoTimeBuilder.CropVideoTimeComponent>(view, controller, component) {

    /**
     * Built once, when this linker is constructed, from this component and view; it is not shown
     * until attachTimeLine runs.
     */
    private val cropTimeLineLinker: CropTimeLineLinker =
        CropTimeLineBuilder(component).build(view)

    /**
     * Puts the time line view into the container first, then registers its linker as a child of
     * this one.
     */
    fun attachTimeLine() {
        view.getTimeLineContainer().addView(cropTimeLineLinker.view)
        addChild(cropTimeLineLinker)
    }

}
