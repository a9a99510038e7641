package addtext.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.UpdateTextStyleEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.SubViewHidedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videoedit.modules.text.AddTextView

/**
 * Builds the add-text screen by inflating its view, creating its controller and wiring both into a
 * Dagger component.
 */
class AddTextBuilder(dependency: AddTextDependency) :
        ViewBuilder<AddTextView, AddTextLinker, AddTextBuilder.AddTextDependency>(dependency) {

    fun build(parentViewGroup: ViewGroup): AddTextLinker {
        // The view is inflated before the module is built, because the module needs the view.
        val view = inflate2(parentViewGroup)
        val controller = AddTextController()
        val component = DaggerAddTextBuilder_AddTextComponent.builder()
                .addTextDependency(dependency)
                .addTextModule(AddTextModule(view, controller))
                .build()
        return AddTextLinker(view, controller, component)
    }

    /**
     * Values this screen takes from its parent component. Each qualifier string picks one named
     * event stream, so streams of the same type stay apart.
     */
    interface AddTextDependency {

        fun getScopeProvider(): HostActivity
        fun getSubComponent(): TextDataAdapter
        @get:q.b.b(value = "caption_undo_event")
        val captionUndoEvents: p.a.g1.e<CaptionUndoEvent>
        @get:q.b.b(value = "ShowCancelDialog")
        val showCancelDialogEvents: p.a.g1.e<Int?>
        @get:q.b.b(value = "TextClickCancel")
        val textClickCancelEvents: p.a.g1.e<Int?>
        @get:q.b.b(value = "SubViewHided")
        val subViewHidedEvents: p.a.g1.b<SubViewHidedEvent?>
        @get:q.b.b(value = "AddSticker")
        val addStickerEvents: p.a.g1.e<AddStickerEvent?>
        @get:q.b.b(value = "ChangeContainerSTATE")
        val changeContainerStateEvents: p.a.g1.b<ContainerStateEvent?>
        /**
         * The only plain value in this interface; it may be null.
         */
        @get:q.b.b(value = "ParentNameInject")
        val parentName: String?
        @get:q.b.b(value = "ChangeContainerParam")
        val changeContainerParamEvents: p.a.g1.b<ContainerParamEvent?>
        @get:q.b.b(value = "UpdateTextStyle")
        val updateTextStyleEvents: p.a.g1.e<UpdateTextStyleEvent?>
        @get:q.b.b(value = "FloatViewClicked")
        val floatViewClickEvents: p.a.g1.b<FloatViewClickedEvent?>
        @get:q.b.b(value = "AddedTextSuccess")
        val addedTextSuccessEvents: p.a.g1.e<AddedTextEvent?>
    }

    /**
     * Provides the holder for the inflated view, one per component scope.
     */
    @m.h_2
    class AddTextModule(view: AddTextView, controller: AddTextController) : ViewHolder<AddTextView, AddTextController>(view, controller) {
        @m.i_2
        @AddTextScope
        fun provideController(): AddTextHolder {
            return AddTextHolder(view)
        }
    }

    /**
     * The component takes its dependencies from AddTextDependency and injects the controller
     * through ControllerConsumer.
     */
    @AddTextScope
    @m.d_2(modules = [AddTextModule::class], dependencies = [AddTextDependency::class])
    interface AddTextComponent : ControllerConsumer<AddTextController?>

    /**
     * Scope for objects that live as long as one add-text component.
     */
    @q.b.e
    @Retention(value = AnnotationRetention.BINARY)
    annotation class AddTextScope
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AddTextView {
        // The layout root must be an AddTextView, or the cast throws. attachToRoot is false, so
        // the caller adds the view to the parent.
        return inflater.inflate(R.layout.capa_video_edit_add_text, parentViewGroup, false) as AddTextView
    }
}
