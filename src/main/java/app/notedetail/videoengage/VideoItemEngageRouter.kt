/*
 * Router for the video engage bar; it only hands the view, presenter and Dagger component to
 * ComponentView and adds no behavior of its own.
 */
package app.notedetail.videoengage

import app.core.controller.ComponentView
import com.telnono.notedetail.content.engagebar.VideoItemEngageView

class VideoItemEngageRouter(
    view: VideoItemEngageView,
    controller: VideoItemEngagePresenter,
    component: VideoItemEngageBuilder.VideoItemEngageComponent
) : ComponentView<VideoItemEngageView, VideoItemEngagePresenter, VideoItemEngageRouter,
    VideoItemEngageBuilder.VideoItemEngageComponent>(view, controller, component)
