/*
 * Holds the time-crop view, its controller and the component built for them; TimeCropBuilder.build
 * returns it to the caller.
 */
package app.capa.videotemplate.crop.time.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropView

class TimeCropRouter(
    view: TimeCropView,
    controller: TimeCropController,
    component: TimeCropBuilder.TimeCropComponent
) : ComponentView<TimeCropView, TimeCropController, TimeCropRouter, TimeCropBuilder.TimeCropComponent>(view, controller, component)
