/*
 * Bundles the guide view, controller and the builder's nested component into one router, with no
 * logic of its own.
 */
package capa.template.guide

import app.core.controller.ComponentView

class TemplateGuideRouter(
    view: TemplateGuideView,
    controller: TemplateGuideController,
    component: TemplateGuideBuilder.TemplateGuideComponent,
) : ComponentView<TemplateGuideView, TemplateGuideController, TemplateGuideRouter, TemplateGuideBuilder.TemplateGuideComponent>(view, controller, component)
