/*
 * Router for the render view that just passes the view, its controller and its built component to
 * ComponentView, adding no behavior.
 */
package app.capa.cover.render

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewView

class RenderViewRouter(view: RenderViewView, controller: RenderViewController,
                       component: RenderViewBuilder.RenderViewComponent) : ComponentView<RenderViewView,
        RenderViewController, RenderViewRouter, RenderViewBuilder.RenderViewComponent>(view, controller, component)
