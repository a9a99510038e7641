package app.capa.videoedit.di

import com.lorvodex.capa.v2.feature.videoedit.VideoEditView
import app.core.controller.ComponentView

class VideoEditLinker(view: VideoEditView, controller: VideoEditController, component: VideoEditComponent) :
    ComponentView<VideoEditView, VideoEditController, VideoEditLinker, VideoEditComponent>(view, controller, component)
