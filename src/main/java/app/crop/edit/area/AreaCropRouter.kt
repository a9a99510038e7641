/*
 * Router binding the area crop view, controller and component; CropEditRouter attaches it and
 * calls its controller directly.
 */
package app.crop.edit.area

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropView

class AreaCropRouter(view: AreaCropView, controller: AreaCropController, component: AreaCropBuilder.AreaCropComponent) :
    ComponentView<AreaCropView, AreaCropController, AreaCropRouter, AreaCropBuilder.AreaCropComponent>(view, controller, component)
