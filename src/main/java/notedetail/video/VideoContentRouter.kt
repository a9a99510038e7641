/*
 * Once attached, fills the video content view with four child units: presenter, description, user
 * and progress. Each is built with this router's presenter as its dependency.
 */
package notedetail.video

import app.core.controller.ComponentView
import com.telnono.notedetail.v2.content.video.VideoContentView
import l.w.d.o0.u.p.desc.VideoDescBuilder
import notedetail.page.video.presenter.VideoPresenterBuilder
import app.notedetail.video.progress.VideoProgressBuilder
import notedetail.page.video.user.VideoUserBuilder

class VideoContentRouter(view: VideoContentView, controller: VideoContentController, component: VideoContentBuilder.Component) : ComponentView<VideoContentView, VideoContentController, VideoContentRouter, VideoContentBuilder.Component>(view, controller, component) {
    /**
     * super.onAttach runs first. Each child is then created with this view as its parent,
     * registered with addChild, and its view passed to the matching attach method on the content
     * view.
     */
    override fun onAttach() {
        super.onAttach()
        val router = VideoPresenterBuilder(presenter).createRouter(view)
        addChild(router)
        view.attachPresenter(router.view)

        val descRouter = VideoDescBuilder(presenter).createRouter(view)
        addChild(descRouter)
        view.attachDesc(descRouter.view)

        val userRouter = VideoUserBuilder(presenter).createRouter(view)
        addChild(userRouter)
        view.attachUser(userRouter.view)

        val progressRouter = VideoProgressBuilder(presenter).createRouter(view)
        addChild(progressRouter)
        view.attachProgress(progressRouter.view)
    }
}
