/*
 * Builds the add-text panel and hooks it into the video editor. build inflates the panel view,
 * makes one controller and a Dagger component, and returns a linker holding all three. The
 * component gets its bindings from two sources: AddTextDependency, whose named Rx subjects carry
 * caption, sticker and container events, and AddTextModule, which holds the view and controller.
 * joinEditor registers the panel for entrance 10 and fills the dependency mostly from the editor's
 * component. Once build returns, it gives the controller the editor's editable video and player.
 */
package addtext.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.UpdateTextEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.capa.videoedit.di.VideoEditController
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextView

class AddTextBuilder(dependency: AddTextDependency) :
        ViewBuilder<AddTextView, AddTextLinker, AddTextBuilder.AddTextDependency>(dependency) {

    /**
     * The view is made first because AddTextModule needs it. The controller is made here, not by
     * Dagger, so the linker and the component share the same instance.
     */
    fun build(parentViewGroup: ViewGroup): AddTextLinker {
        val view = inflate2(parentViewGroup)
        val controller = AddTextController()
        // The dependency object supplies the interface's bindings. AddTextModule supplies the view
        // holder, which is kept for the component's scope.
        val component = DaggerAddTextComponent.builder()
                .module(dependency)
                .controller(AddTextModule(view, controller))
                .build()
        return AddTextLinker(view, controller, component)
    }

    /**
     * Several members have the same type, for example two PublishSubject<Int>, so the Named
     * qualifiers are what tell them apart when they are injected.
     */
    interface AddTextDependency {

        fun getScopeProvider(): HostActivity
        fun getSubComponent(): TextDataAdapter
        @get:javax.inject.Named(value = "caption_undo_event")
        val captionUndoEvents: io.reactivex.subjects.PublishSubject<CaptionUndoEvent>
        @get:javax.inject.Named(value = "ShowCancelDialog")
        val showCancelDialogEvents: io.reactivex.subjects.PublishSubject<Int>
        @get:javax.inject.Named(value = "TextClickCancel")
        val textClickCancelEvents: io.reactivex.subjects.PublishSubject<Int>
        @get:javax.inject.Named(value = "SubViewHided")
        val subViewHidedEvents: io.reactivex.subjects.BehaviorSubject<SubViewHidedEvent>
        @get:javax.inject.Named(value = "AddSticker")
        val addStickerEvents: io.reactivex.subjects.PublishSubject<AddStickerEvent>
        @get:javax.inject.Named(value = "ChangeContainerSTATE")
        val changeContainerStateEvents: io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>
        @get:javax.inject.Named(value = "ParentNameInject")
        val parentName: String?
        @get:javax.inject.Named(value = "ChangeContainerParam")
        val changeContainerParamEvents: io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>
        @get:javax.inject.Named(value = "UpdateTextStyle")
        val updateTextStyleEvents: io.reactivex.subjects.PublishSubject<UpdateTextEvent>
        @get:javax.inject.Named(value = "FloatViewClicked")
        val floatViewClickEvents: io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>
        @get:javax.inject.Named(value = "AddedTextSuccess")
        val addedTextSuccessEvents: io.reactivex.subjects.PublishSubject<AddedTextEvent>
    }

    @dagger.Module
    class AddTextModule(view: AddTextView, controller: AddTextController) : ViewHolder<AddTextView, AddTextController>(view, controller) {
        @dagger.Provides
        @AddTextScope
        fun provideController(): AddTextHolder {
            return AddTextHolder(view)
        }
    }

    @AddTextScope
    @dagger.Component(modules = [AddTextModule::class], dependencies = [AddTextDependency::class])
    interface AddTextComponent : ControllerConsumer<AddTextController>

    @javax.inject.Scope
    @Retention(value = AnnotationRetention.BINARY)
    annotation class AddTextScope
    /**
     * Passing false for attachToRoot gives the view the parent's layout params without adding it.
     * The cast throws if the layout's root is not an AddTextView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AddTextView {
        return inflater.inflate(R.layout.capa_video_edit_add_text, parentViewGroup, false) as AddTextView
    }

    companion object {
        /** The video editor's text entrance: its entrance bar sends a tap as EntranceClickEvent(10). */
        const val ENTRANCE_TEXT = 10

        /** The text entrance opens the panel over the editor; its texts go on the edited video. */
        fun joinEditor(controller: VideoEditController) = controller.joinPanel(ENTRANCE_TEXT) { editor ->
            val component = editor.component
            // These two subjects are new for each joinEditor call and are not taken from the
            // editor component, so only this panel's dependency sees them.
            val showCancelDialog = io.reactivex.subjects.PublishSubject.create<Int>()
            val clickCancel = io.reactivex.subjects.PublishSubject.create<Int>()
            AddTextBuilder(object : AddTextDependency {
                override fun getScopeProvider() = component.activity()
                override fun getSubComponent() = component.textDataAdapter()
                override val captionUndoEvents get() = component.captionUndoSubject()
                override val showCancelDialogEvents get() = showCancelDialog
                override val textClickCancelEvents get() = clickCancel
                override val subViewHidedEvents get() = component.subViewHidedSubject()
                override val addStickerEvents get() = component.addStickerSubject()
                override val changeContainerStateEvents get() = component.containerStateSubject()
                // This overrides the nullable parentName with a non-null value, the activity's
                // simple class name.
                override val parentName: String get() = component.activity().javaClass.simpleName
                override val changeContainerParamEvents get() = component.changeContainerParamSubject()
                override val updateTextStyleEvents get() = component.updateTextSubject()
                override val floatViewClickEvents get() = component.floatViewClickedSubject()
                override val addedTextSuccessEvents get() = component.addedTextSubject()
            }).build(editor.view).also {
                it.controller.editableVideo = component.editableVideo()
                it.controller.videoPlayer = component.videoPlayer()
            }
        }
    }
}
