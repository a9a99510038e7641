package capa.template.guide

import app.core.controller.Controller

/**
 * Drives the template guide overlay; the entrance attaches and removes it, the overlay itself only
 * plays its animation.
 */
class TemplateGuideController : Controller<TemplateGuidePresenter, TemplateGuideController, TemplateGuideRouter>()
