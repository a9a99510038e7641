/*
 * Holds the float container view, its controller and its Dagger component together as the unit the
 * editor adds as a child. Its attach and detach hooks only call the base class, so all of its
 * lifecycle behaviour comes from ComponentView.
 */
package app.capa.stickercontainer.di

import app.capa.stickercontainer.di.FloatContainerBuilder.FloatContainerComponent
import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerView

class FloatContainerRouter(view: FloatContainerView,
                           controller: FloatContainerController,
                           component: FloatContainerComponent) :
        ComponentView<FloatContainerView, FloatContainerController, FloatContainerRouter, FloatContainerComponent>(view, controller, component){

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }
}
