/*
 * Ties the template container view, TemplateController and the builder's component factory into
 * one ComponentView, whose attach and detach hooks here only defer to the base class.
 */
package capa.stickertemplate.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.modules.stickertemplate.TemplateContainerView

class TemplateContainerLinker(view: TemplateContainerView,
                              controller: TemplateController,
                              component: TemplateContainerBuilder.TemplateComponentFactory) :
        ComponentView<TemplateContainerView,
                TemplateController,
                TemplateContainerLinker,
                TemplateContainerBuilder.TemplateComponentFactory>(view, controller, component) {


    override fun onAttach() {
        super.onAttach()
    }

    /**
     * The base call comes first, so any cleanup added below runs after the base class has
     * detached.
     */
    override fun onDetach() {
        super.onDetach()

    }

}
