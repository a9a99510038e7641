/*
 * Holds the description unit's view, controller and Dagger component together, as returned by
 * VideoDescBuilder.createRouter.
 */
package l.w.d.o0.u.p.desc

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.video.desc.VideoDescView

class VideoDescRouter(
    view: VideoDescView,
    controller: VideoDescController,
    component: VideoDescBuilder.VideoDescComponent
) : ComponentView<VideoDescView, VideoDescController, VideoDescRouter, VideoDescBuilder.VideoDescComponent>(
    view,
    controller,
    component
)
