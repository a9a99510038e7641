/*
 * Joins the progress view, its controller and the DI component into one ComponentView, adding no
 * behaviour of its own.
 */
package app.notedetail.video.progress

import app.core.controller.ComponentView
import com.telnono.notedetail.content.video.progress.VideoProgressView

class VideoProgressHolder(
    view: VideoProgressView,
    controller: ProgressController,
    component: VideoProgressBuilder.Component
) : ComponentView<VideoProgressView, ProgressController, VideoProgressHolder, VideoProgressBuilder.Component>(view, controller, component)
