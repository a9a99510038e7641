/*
 * Holds a template view, its controller and the component built for them together in one router.
 */
package app.capa.videotemplate.di

import app.core.controller.ComponentView
import com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateView

class VideoTemplateRouter(view: VideoTemplateView, controller: VideoTemplateController, component: VideoTemplateBuilder.Component) :
    ComponentView<VideoTemplateView, VideoTemplateController, VideoTemplateRouter, VideoTemplateBuilder.Component>(view, controller, component)
