/*
 * Holds the no-network view, its controller and its component together, and adds nothing beyond
 * its ComponentView base.
 */
package app.capa.nonet

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.nns.nonet.NoNetView

class NoNetRouter(view: NoNetView, controller: NoNetController, component: NoNetBuilder.NoNetComponent) :
        ComponentView<NoNetView, NoNetController, NoNetRouter, NoNetBuilder.NoNetComponent>(view, controller, component)
