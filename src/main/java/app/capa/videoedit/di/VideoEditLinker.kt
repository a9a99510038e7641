package app.capa.videoedit.di

import capa.gonext.di.GoNextBuilder
import capa.videoedit.play.PlayBtnLinkerBuilder
import capa.videoedit.entrance.presenter.EntranceComponentContract
import com.lorvodex.capa.v2.feature.videoedit.VideoEditView
import app.core.controller.ComponentView

class VideoEditLinker(view: VideoEditView, controller: VideoEditController, component: VideoEditComponent) :
    ComponentView<VideoEditView, VideoEditController, VideoEditLinker, VideoEditComponent>(view, controller, component) {

    /** The next button, which hands the edited video on to the post page. */
    private val goNextLinker = GoNextBuilder(component).build(view)

    /** The play button over the preview. */
    private val playBtnLinker = PlayBtnLinkerBuilder(component).build(view)

    /** The entrance bar, whose tools open the editor's other panels (music, ...). */
    private val entranceLinker = EntranceComponentContract(component).build(view)

    override fun onAttach() {
        super.onAttach()
        view.addView(goNextLinker.view)
        addChild(goNextLinker)
        view.addView(playBtnLinker.view)
        addChild(playBtnLinker)
        view.addView(entranceLinker.view)
        addChild(entranceLinker)
    }

    override fun onDetach() {
        super.onDetach()
        view.removeView(goNextLinker.view)
        removeChild(goNextLinker)
        view.removeView(playBtnLinker.view)
        removeChild(playBtnLinker)
        view.removeView(entranceLinker.view)
        removeChild(entranceLinker)
    }
}
