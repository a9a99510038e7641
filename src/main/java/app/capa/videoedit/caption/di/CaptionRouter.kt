/*
 * Holds the caption view, controller and Dagger component together, and lets a caller pass a
 * has-edit-text callback straight into the view.
 */
package app.capa.videoedit.caption.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videoedit.modules.caption.CaptionView

class CaptionRouter(view: CaptionView, controller: CaptionController, component: CaptionBuilder.CaptionComponent)
    : ComponentView<CaptionView, CaptionController, CaptionRouter, CaptionBuilder.CaptionComponent>(view, controller, component) {

    fun setHasEditTextCallback(hasEditTextCb: () -> Boolean){
        view.setHasEditTextCb(hasEditTextCb)
    }
}
