/*
 * Ties a ChangeSpeedView, a ChangeSpeedController and a SpeedLinkerImpl.Component together by
 * passing all three to ComponentView.
 */
package capa.videoedit.crop.speed

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedView

class SpeedLinker(
    view: ChangeSpeedView,
    controller: ChangeSpeedController,
    component: SpeedLinkerImpl.Component
) : ComponentView<ChangeSpeedView,
        ChangeSpeedController,
        SpeedLinker,SpeedLinkerImpl.Component>(
    view, controller, component)
