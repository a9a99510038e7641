package app.capa.edit.crop

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.videoedit.di.VideoEditController
import app.core.controller.ComponentView
import app.core.controller.ControllerConsumer
import app.core.controller.PresenterInjector
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.CropView

/**
 * Builds the video editor's crop panel (CropView from capa_video_edit_crop_view) with its controller,
 * filled from the panel's presenter and the editor's parts. Its time trim goes through the range bar
 * of the time-crop page (CropVideoLayout); the speed and transition parts of CropModule are not in the build.
 */
class CropBuilder(private val editor: app.capa.videoedit.di.VideoEditComponent) {

    fun build(parentViewGroup: ViewGroup): CropRouter {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_video_edit_crop_view, parentViewGroup, false) as CropView
        val component = object : CropComponent {
            override fun inject(controller: CropController) {
                PresenterInjector.setPresenter(controller, LoginApi(view))
                controller.clipEditor = editor.timelineEditor()
                controller.editableVideo = editor.editableVideo()
                controller.onSubViewHided = editor.subViewHidedSubject()
            }
        }
        return CropRouter(view, CropController(), component)
    }

    interface CropComponent : ControllerConsumer<CropController>

    companion object {
        /** The video editor's two crop entrances: its entrance bar sends their taps as EntranceClickEvent(7) and (15). */
        const val ENTRANCE_CROP = 7
        const val ENTRANCE_CROP_V2 = 15

        /** Each crop entrance opens the panel over the editor. */
        fun joinEditor(controller: VideoEditController) =
            controller.joinPanel(ENTRANCE_CROP, ENTRANCE_CROP_V2) { CropBuilder(it.component).build(it.view) }
    }
}

/** Binds the crop panel's view, controller and component together. */
class CropRouter(view: CropView, controller: CropController, component: CropBuilder.CropComponent) :
    ComponentView<CropView, CropController, CropRouter, CropBuilder.CropComponent>(view, controller, component)
