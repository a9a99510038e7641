/*
 * Holds a VideoProgressView, its VideoProgressController and the component built around them,
 * passing all three to ComponentView without adding members.
 */
package l.w.d.o0.u.p.progress

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.video.progress.VideoProgressView

class VideoProgressRouter(view: VideoProgressView, controller: VideoProgressController, component: VideoProgressBuilder.VideoProgressComponent) :
        ComponentView<VideoProgressView, VideoProgressController, VideoProgressRouter, VideoProgressBuilder.VideoProgressComponent>(view, controller, component)
