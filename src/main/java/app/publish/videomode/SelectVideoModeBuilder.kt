/*
 * Passes the SelectVideoModeView, its controller and the SelectVideoComponent unchanged to the
 * ComponentView base constructor, adding no behaviour of its own.
 */
package app.publish.videomode

import app.core.controller.ComponentView
import com.lorvodex.top.webview.media.SelectVideoModeView

class SelectVideoModeBuilder(
    view: SelectVideoModeView,
    controller: SelectVideoModeController,
    component: SelectVideoBuilder.SelectVideoComponent,
) :
    ComponentView<SelectVideoModeView, SelectVideoModeController, SelectVideoModeBuilder, SelectVideoBuilder.SelectVideoComponent>(
        view, controller, component
    ) {
}
