/*
 * build inflates the picker view and makes a component from the view's own module and the editor's
 * dependencies. It then returns a StickerRouter that joins the view, a new AddStickerController
 * and that component. The members of CoverEditDependencies match the controller's lateinit fields:
 * activity, session, video, editor state, the add-sticker and sub-view-hidden subjects, and the
 * player.
 */
package capa.sticker.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.StickerPresenter as VideoPlayer
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddStickerEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.AddStickerView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Builds the sticker picker of the video editor's sticker panel (AddStickerView from
 * capa_video_edit_add_sticker) with its controller, filled through AddStickerComponentImpl.
 */
class AddStickerBuilder(dependency: CoverEditDependencies) :
    ViewBuilder<AddStickerView, StickerRouter, AddStickerBuilder.CoverEditDependencies>(dependency) {

    /**
     * Each call makes a new view, controller and component; nothing is kept between builds.
     */
    fun build(parentViewGroup: ViewGroup): StickerRouter {
        val view = inflate2(parentViewGroup)
        val component = AddStickerComponentImpl.builder()
            .setModule(AddStickerModule(view))
            .setDependencies(dependency)
            .build()
        return StickerRouter(view, AddStickerController(), component)
    }

    /**
     * With attachToRoot false, the view comes back not yet added to parentViewGroup, but it still
     * gets the parent's layout params.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AddStickerView =
        inflater.inflate(R.layout.capa_video_edit_add_sticker, parentViewGroup, false) as AddStickerView

    interface AddStickerComponent : ControllerConsumer<AddStickerController>

    /**
     * The StickerPresenter here is this package's presenter over the picker view, not the editor's
     * StickerPresenter, which this file imports as VideoPlayer.
     */
    class AddStickerModule(private val view: AddStickerView) {
        fun providePresenter(): StickerPresenter = StickerPresenter(view)
    }

    /**
     * The editor's parts that the picker works on. getVideoPlayer returns the editor's
     * StickerPresenter under its VideoPlayer alias.
     */
    interface CoverEditDependencies {
        fun getActivity(): HostActivity
        fun getSession(): CapaSession
        fun getEditableVideo(): EditableVideo
        fun getEditorState(): TextEditDataSource
        fun getAddStickerSubject(): PublishSubject<AddStickerEvent>
        fun getOnSubViewHided(): BehaviorSubject<SubViewHidedEvent>
        fun getVideoPlayer(): VideoPlayer
    }
}
