package app.capa.videoedit.di

import capa.gonext.di.GoNextBuilder
import com.lorvodex.capa.v2.feature.videoedit.VideoEditView
import app.core.controller.ComponentView

class VideoEditLinker(view: VideoEditView, controller: VideoEditController, component: VideoEditComponent) :
    ComponentView<VideoEditView, VideoEditController, VideoEditLinker, VideoEditComponent>(view, controller, component) {

    /** The next button, which hands the edited video on to the post page. */
    private val goNextLinker = GoNextBuilder(component).build(view)

    override fun onAttach() {
        super.onAttach()
        view.addView(goNextLinker.view)
        addChild(goNextLinker)
    }

    override fun onDetach() {
        super.onDetach()
        view.removeView(goNextLinker.view)
        removeChild(goNextLinker)
    }
}
