/*
 * Builds the sticker timeline panel of the video editor. build inflates the panel view, pairs it
 * with a new StickerController, and wires both into a Dagger component that gets its outside needs
 * through Dependency. StickerModule gives the component the view and controller, and supplies one
 * StickerFloatTrackPresenter per component scope. joinEditor registers this builder with the
 * editor under the sticker entrance id. It fills Dependency from the editor's own controller, so
 * the panel shares the editor's player, session, draft state and event subjects.
 */
package capa.sticker.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.videoedit.DraftManager
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.caption.model.AddStickerEvent
import app.caption.model.AddTagEvent
import app.caption.model.AddFirstStickerEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceClickEvent
import app.caption.model.PlayTypeEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.VideoTagEvent
import app.capa.videoedit.di.VideoEditController
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.videoedit.play.PlayBtnLinkerBuilder.SessionModule
import video.thumbnail.ThumbnailRetriever
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.sticker.StickerView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class StickerBuilder(dependency: Dependency) :
    ViewBuilder<StickerView, StickerTimelinePresenter, StickerBuilder.Dependency>(dependency) {
    /**
     * Each call creates a new view, controller and component, so panels built by separate calls
     * share nothing; the returned presenter holds all three.
     */
    fun build(parentViewGroup: ViewGroup): StickerTimelinePresenter {
        val myView = inflate2(parentViewGroup)
        val interactor = StickerController()
        // The component declares Dependency and StickerModule, so both setters must run before
        // build; the module carries the same view and controller that the presenter gets below.
        val component: StickerComponent =
            StickerComponentImpl
                .builder()
                .setDependencies(dependency)
                .setModule(StickerModule(myView, interactor))
                .build()
        return StickerTimelinePresenter(myView, interactor, component)
    }

    @Module
    class StickerModule(view: StickerView, controller: StickerController) :
        ViewHolder<StickerView, StickerController>(view, controller) {

        /**
         * StickerScope makes one component return the same StickerFloatTrackPresenter for every
         * request, built around the module's view.
         */
        @Provides
        @StickerBuilder.StickerScope
        fun providePresenter(): StickerFloatTrackPresenter {
            return StickerFloatTrackPresenter(view)
        }
    }


    /**
     * Passing false inflates without attaching to the parent; the cast fails at run time if the
     * layout's root is not a StickerView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): StickerView {
        return inflater.inflate(R.layout.capa_video_edit_sticker, parentViewGroup, false) as StickerView
    }

    /**
     * Lists everything the sticker component takes from outside, and the Named qualifiers tell
     * Dagger which subject binding each request means. The BehaviorSubject streams give a new
     * subscriber their latest value, while the PublishSubject streams deliver only events sent
     * after subscribing.
     */
    interface Dependency {
        fun getVideoPlayer(): StickerPresenter
        fun getSession(): CapaSession
        fun getEditorState(): TextEditDataSource
        fun getActivity(): HostActivity
        fun getEditableVideo(): EditableVideo
        @Named("AddSticker") fun addStickerEvents(): PublishSubject<AddStickerEvent>
        @Named("PlayTypeEvent") fun playTypeEvents(): PublishSubject<PlayTypeEvent>
        @Named("AddTag") fun addTagEvents(): PublishSubject<AddTagEvent>
        @Named("VideoTagEvent") fun videoTagEvents(): PublishSubject<VideoTagEvent>
        @Named("VideoTagClickableEvent") fun videoTagClickableEvents(): PublishSubject<Boolean>
        @Named("ClearInitSticker") fun clearInitStickerEvents(): PublishSubject<AddFirstStickerEvent>
        fun getDraftManager(): DraftManager
        fun getThumbService(): ThumbnailRetriever
        @Named("EntranceViewClicked") fun entranceViewClickedEvents(): BehaviorSubject<EntranceClickEvent>
        @Named("ChangeContainerSTATE") fun changeContainerStateEvents(): BehaviorSubject<ContainerStateEvent>
        @Named("SubViewHided") fun subViewHidedEvents(): BehaviorSubject<SubViewHidedEvent>
        @Named("ChangeContainerParam") fun changeContainerParamEvents(): BehaviorSubject<ContainerParamEvent>
    }

    @StickerScope
    @Component(dependencies = [Dependency::class], modules = [StickerModule::class])
    interface StickerComponent : ControllerConsumer<StickerController>, SessionModule

    /**
     * BINARY retention keeps the annotation in compiled classes for Dagger's compile-time
     * processing, but runtime reflection cannot see it.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class StickerScope

    companion object {
        /** The video editor's sticker entrance: its entrance bar sends a tap as EntranceClickEvent(3). */
        const val ENTRANCE_STICKER = 3

        /** The sticker entrance opens the sticker panel over the editor. */
        fun joinEditor(controller: VideoEditController) = controller.joinPanel(ENTRANCE_STICKER) { editor ->
            val c = editor.controller
            // Most members forward a field of the editor's controller, so the panel and the editor
            // observe the same subjects. Play type events come from the editor's component
            // instead, and the draft manager is the controller's audioEditor.
            StickerBuilder(object : Dependency {
                override fun getVideoPlayer() = c.videoPlayer
                override fun getSession() = c.session
                override fun getEditorState() = c.editorState
                override fun getActivity() = c.activity
                override fun getEditableVideo() = c.editableVideo
                override fun addStickerEvents() = c.addStickerSubject
                override fun playTypeEvents() = editor.component.playTypeEvent()
                override fun addTagEvents() = c.addTagSubject
                override fun videoTagEvents() = c.videoTagEvent
                override fun videoTagClickableEvents() = c.videoTagClickableEvent
                override fun clearInitStickerEvents() = c.addFirstStickerEvent
                override fun getDraftManager() = c.audioEditor
                override fun getThumbService() = c.thumbService
                override fun entranceViewClickedEvents() = c.entranceViewClicked
                override fun changeContainerStateEvents() = c.changeContainerState
                override fun subViewHidedEvents() = c.onSubViewHided
                override fun changeContainerParamEvents() = c.changeContainerParam
            }).build(editor.view)
        }
    }
}
