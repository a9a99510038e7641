/*
 * Binds a VideoPlayerView, an ExecutorProvider and a NoteVideoComponents.Component through
 * ComponentView; the class adds no members of its own.
 */
package notedetail.video.presenter

import app.core.controller.ComponentView
import app.video.widget.di.VideoPlayerView

class NoteVideoPresenter(view:VideoPlayerView,
                         controller: ExecutorProvider,component: NoteVideoComponents.Component):
    ComponentView<VideoPlayerView, ExecutorProvider, NoteVideoPresenter, NoteVideoComponents.Component>(view,controller,component)
