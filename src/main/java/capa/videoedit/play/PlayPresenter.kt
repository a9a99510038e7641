/*
 * Joins a PlayBtnView, its PlayBtnController and the PlayBtnLinkerBuilder component through
 * ComponentView, adding no members of its own.
 */
package capa.videoedit.play

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnView

class PlayPresenter constructor(view: PlayBtnView, controller: PlayBtnController, component: PlayBtnLinkerBuilder.Component) :
        ComponentView<PlayBtnView, PlayBtnController, PlayPresenter, PlayBtnLinkerBuilder.Component>(view, controller, component)
