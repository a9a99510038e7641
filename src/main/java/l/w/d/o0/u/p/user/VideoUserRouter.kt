/*
 * Ties VideoUserView, VideoUserController and VideoUserBuilder's component together as the user
 * strip's component view.
 */
package l.w.d.o0.u.p.user

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.video.user.VideoUserView

class VideoUserRouter(
    view: VideoUserView,
    controller: VideoUserController,
    component: VideoUserBuilder.VideoUserComponent,
) : ComponentView<VideoUserView, VideoUserController, VideoUserRouter, VideoUserBuilder.VideoUserComponent>(view, controller, component)
