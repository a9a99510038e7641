/*
 * Joins a PlayBtnViewV2, its PlayBtnController and the PlayBtnBuilder component into one
 * ComponentView, with no behaviour beyond that base class.
 */
package capa.videoedit.playbtn

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.playV2.PlayBtnViewV2

class PlayBtnRouter(
    view: PlayBtnViewV2,
    controller: PlayBtnController,
    component: PlayBtnBuilder.Component
) :
    ComponentView<PlayBtnViewV2, PlayBtnController, PlayBtnRouter, PlayBtnBuilder.Component>(
        view,
        controller,
        component
    )
