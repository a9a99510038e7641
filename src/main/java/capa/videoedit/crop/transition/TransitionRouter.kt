/*
 * Groups the view, controller and Dagger component made by TransitionBuilder.createRouter and
 * hands them to ComponentView, since the router adds no behaviour of its own.
 */
package capa.videoedit.crop.transition

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.transition.TransitionView

class TransitionRouter (view: TransitionView,
                        controller: TransitionController,
                        component: TransitionBuilder.TransitionComponent)
    : ComponentView<TransitionView, TransitionController, TransitionRouter, TransitionBuilder.TransitionComponent>(view, controller, component)
