/*
 * Joins the delete-take view, controller and component by handing all three to ComponentView. It
 * adds no behaviour of its own.
 */
package app.capture.deltake

import app.core.controller.ComponentView
import app.capture.deltake.DelTakeVideoBuilder.DelTakeVideoComponent
import com.lorvodex.capa.top.feat.capture.deltakevideo.DelTakeVideoView

class DelTakeRouter(
    view: DelTakeVideoView,
    controller: DelTakeController,
    component: DelTakeVideoComponent) : ComponentView<DelTakeVideoView, DelTakeController, DelTakeRouter, DelTakeVideoComponent>(view, controller, component)
