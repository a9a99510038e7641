/*
 * Wraps the guide view in a ViewWrapper and adds no behaviour.
 */
package capa.template.guide

import app.core.controller.ViewWrapper

class TemplateGuidePresenter(
    view: TemplateGuideView,
) : ViewWrapper<TemplateGuideView>(view)
