/*
 * Binds a CropTimeLineView to its controller and component via ComponentView with no members of
 * its own; CropVideoTimeLinker builds it through CropTimeLineBuilder.
 */
package capa.timecrop.factory

import com.lorvodex.capa.v2.feature.videoedit.modules.timecrop.croppanel.CropTimeLineView
import app.core.controller.ComponentView

class CropTimeLineLinker(view: CropTimeLineView, controller: CropTimeLineController, component: CropTimeLineBuilder.CropTimeLineComponent) :
    ComponentView<CropTimeLineView, CropTimeLineController, CropTimeLineLinker, CropTimeLineBuilder.CropTimeLineComponent>(view, controller, component) {
}
