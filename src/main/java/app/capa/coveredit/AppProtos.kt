/*
 * Holds the cover editor's AppComponent contract as a nested interface. One object supplies the
 * host page, session, presenter, editor state, save progress view and the subjects that the cover
 * panels share. BehaviorSubject accessors replay their latest event to a panel that subscribes
 * late. PublishSubject ones deliver only events sent after subscription.
 */
package app.capa.coveredit

import app.base.HostActivity
import app.capa.cover.crop.EditorModel
import app.capa.cover.crop.ImageCropParam
import app.capa.cover.state.ImageCompileState
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.FloatViewClickedEvent
import capa.session.CapaSession
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.CoverEditModule
import com.lorvodex.top.ui.widgets.SaveProgressView
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The cover editor's component contracts.
 */
class AppProtos {

    /**
     * What the cover editor's component (CoverEditComponentImpl) takes from the page that opens
     * it: the page, the session, the editor's presenter and state and the event streams its
     * panels share.
     */
    interface AppComponent {
        fun activity(): HostActivity
        fun session(): CapaSession
        fun presenter(): CoverEditRouter2
        /**
         * One instance per cover edit component, handed to the crop and image compile panels.
         */
        fun editorModel(): EditorModel
        fun saveProgressView(): SaveProgressView
        fun changeContainerState(): BehaviorSubject<ContainerStateEvent>
        fun cropEvents(): PublishSubject<AddedTextEvent>
        fun exitAction(): PublishSubject<CoverEditModule>
        fun filterEvents(): BehaviorSubject<CaptionListenerMarkerX>
        /**
         * Carries both ImageCompiledEvent and ImageIndexChangedEvent, as both extend
         * ImageCompileState.
         */
        fun imageCompileUpdate(): PublishSubject<ImageCompileState>
        fun previewEvents(): PublishSubject<AddStickerEvent>
        fun stateEvents(): PublishSubject<CoverEditEventSource>
        fun stickerEvents(): PublishSubject<CaptionListenerMarkerZ>
        fun toolbarEvents(): PublishSubject<ImageCropParam>
        fun uploadEvents(): BehaviorSubject<FloatViewClickedEvent>
    }
}
