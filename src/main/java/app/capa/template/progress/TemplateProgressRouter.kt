/*
 * Holds the progressing view, its controller and the component that injects them, and passes all
 * three to ComponentView; in this code only the builder's createRouter constructs it.
 */
package app.capa.template.progress

import com.lorvodex.capa.top.feat.template.resource.TemplateProgressingView
import app.core.controller.ComponentView

class TemplateProgressRouter(view: TemplateProgressingView,
                             controller: TemplateProgressController,
                             component: TemplateProgressBuilder.TemplateProgressComponent) :
        ComponentView<TemplateProgressingView, TemplateProgressController,
                TemplateProgressRouter, TemplateProgressBuilder.TemplateProgressComponent>
        (view, controller, component)
