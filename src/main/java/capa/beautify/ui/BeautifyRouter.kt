/*
 * Adds no members of its own: it passes the view, controller and component straight to
 * ComponentView and names itself as the router type.
 */
package capa.beautify.ui

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.filterbeautify.beautify.BeautifyView

class BeautifyRouter(view: BeautifyView, controller: BeautifyController, component: BeautifyBuilder.BeautifyComponent)
    : ComponentView<BeautifyView, BeautifyController, BeautifyRouter, BeautifyBuilder.BeautifyComponent>(view, controller, component)
