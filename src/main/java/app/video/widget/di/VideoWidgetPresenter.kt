/*
 * Ties the video widget's view to its controller and hands the controller to the component for
 * injection on construction.
 */
package app.video.widget.di

import app.core.controller.ComponentView

class VideoWidgetPresenter(
        view: VideoPlayerView,
        controller: VideoWidgetController,
        component: DaggerComponent.Component
) : ComponentView<VideoPlayerView, VideoWidgetController, VideoWidgetPresenter, DaggerComponent.Component>(
        view,
        controller,
        component
) {

    init {
        // The controller's lateinit fields repo, videoTracker and popOutDialogStatus throw if read
        // before injection fills them.
        component.inject(controller)
    }
}
