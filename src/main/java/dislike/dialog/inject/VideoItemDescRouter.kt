/*
 * Holds the view, controller and component that the builder creates together, and passes them to
 * the base class with no extra behaviour.
 */
package dislike.dialog.inject

import app.core.controller.ComponentView
import com.telnono.notedetail.content.video.desc.VideoItemDescView

class VideoItemDescRouter(
    view: VideoItemDescView,
    controller: VideoItemDescController,
    component: VideoItemDescBuilder.VideoItemDescComponent
) : ComponentView<VideoItemDescView, VideoItemDescController, VideoItemDescRouter, VideoItemDescBuilder.VideoItemDescComponent>(
    view,
    controller,
    component
)
