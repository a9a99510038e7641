package app.capture.di

import app.core.controller.ComponentView
import com.lorvodex.capa.top.feat.capture.CaptureView

/**
 * 拍摄页面路由器
 */
class CaptureRouter(view: CaptureView, controller: CaptureController, component: CaptureBuilder.CaptureComponent)
    : ComponentView<CaptureView, CaptureController, CaptureRouter, CaptureBuilder.CaptureComponent>(view, controller, component) {

}
