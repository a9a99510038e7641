/*
 * Assembles the play button. createView inflates its layout, and build wraps the view in a
 * PlayBtnModule that makes the view-side PlayViewHolder. build joins that with the SessionModule
 * in a DaggerPlayBtnComponent and returns a PlayPresenter holding the view, a new
 * PlayBtnController and the component.
 */
package capa.videoedit.play

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.caption.model.PlayTypeEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.play.PlayBtnView
import io.reactivex.subjects.PublishSubject

/**
 * Builds the play button over the video editor's preview: inflates it, creates its controller and
 * fills it through DaggerPlayBtnComponent from the parent's session module.
 */
class PlayBtnLinkerBuilder(dependency: SessionModule) : ViewBuilder<PlayBtnView, PlayPresenter, PlayBtnLinkerBuilder.SessionModule>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PlayBtnView {
        // attachToRoot false keeps the view out of the parent. A root that is not a PlayBtnView
        // throws ClassCastException.
        return inflater.inflate(R.layout.capa_video_edit_play_btn, parentViewGroup, false) as PlayBtnView
    }

    fun build(parentViewGroup: ViewGroup): PlayPresenter {
        val view = inflate2(parentViewGroup)
        // The SessionModule passed to the constructor goes to the component as is. Its five
        // getters match the controller's five lateinit fields.
        val component = DaggerPlayBtnComponent.newBuilder()
            .setPlayBtnModule(PlayBtnModule(view))
            .setSessionModule(dependency)
            .build()
        return PlayPresenter(view, PlayBtnController(), component)
    }

    interface Component : ControllerConsumer<PlayBtnController>

    class PlayBtnModule(private val view: PlayBtnView) {
        fun presenter(): PlayViewHolder = PlayViewHolder(view)
    }

    interface SessionModule {
        fun videoPlayer(): StickerPresenter
        fun playTypeEvent(): PublishSubject<PlayTypeEvent>
        fun editableVideo(): EditableVideo
        fun session(): CapaSession
        fun audioEditor(): DraftManager
    }
}
