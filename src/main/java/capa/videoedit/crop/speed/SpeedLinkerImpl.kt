/*
 * Assembles the speed part. build inflates the view and wraps it in a Module whose getController
 * makes the view-side ChangeSpeedControllerBase. It joins that with the Dependency in a
 * ChangeSpeedComponent and returns a SpeedLinker holding the view, a new ChangeSpeedController and
 * the component. Dependency's eight getters match the controller's eight lateinit fields one to
 * one.
 */
package capa.videoedit.crop.speed

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.edit.crop.EditState
import app.capa.edit.text.EditRecord
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.TimelineEditor
import app.caption.model.ClipSelectEvent
import app.caption.model.SpeedChangeEvent
import app.core.controller.ControllerConsumer
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.crop.speed.ChangeSpeedView
import io.reactivex.subjects.PublishSubject

/**
 * Builds the crop panel's speed part (ChangeSpeedView from capa_video_edit_change_speed) with its
 * controller, filled through ChangeSpeedComponent from its presenter and the crop panel's parts.
 */
class SpeedLinkerImpl(private val dependency: Dependency) {

    fun build(parentViewGroup: ViewGroup): SpeedLinker {
        val view = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.capa_video_edit_change_speed, parentViewGroup, false) as ChangeSpeedView
        val component = ChangeSpeedComponent.builder()
            .setControllerModule(Module(view))
            .setDependency(dependency)
            .build()
        return SpeedLinker(view, ChangeSpeedController(), component)
    }

    interface Component : ControllerConsumer<ChangeSpeedController>

    class Module(private val view: ChangeSpeedView) {
        fun getController(): ChangeSpeedControllerBase = ChangeSpeedControllerBase(view)
    }

    /**
     * The subjects must be the same instances that other parts listen on or send to, since the
     * controller reaches the rest of the editor only through them.
     */
    interface Dependency {
        fun getClipEditor(): TimelineEditor
        fun getVideoPlayer(): StickerPresenter
        fun getEditorState(): TextEditDataSource
        fun getEditableVideo(): EditableVideo
        fun getUndoService(): EditRecord
        fun getChildPanelHidden(): PublishSubject<EditState>
        fun getSpeedChanged(): PublishSubject<SpeedChangeEvent>
        fun getChangeSelectClip(): PublishSubject<ClipSelectEvent>
    }
}
