/*
 * Builds the floating sticker and tag container and plugs it into the video editor. createRouter
 * inflates the view, makes a new FloatContainerController and builds a Dagger component from the
 * host's FloatContainerDependency and a module holding that view and controller, then wraps all
 * three in a FloatContainerRouter. joinEditor is the entry point: it answers every dependency
 * method from the editor's controller or component, puts the router's view into the editor's view
 * and registers the router as a child. The Rx subjects the dependency returns carry events between
 * the container and the editor.
 */
package app.capa.stickercontainer.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CanvasParamChangedEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.UpdateTextEvent
import app.caption.model.CaptionPlayLayerEvent
import app.caption.model.CaptionUndoEvent
import app.caption.model.ContainerStateEvent
import app.caption.model.EntranceVisibilityEvent
import app.caption.model.FilterSwipeEvent
import app.caption.model.FloatViewClickedEvent
import app.caption.model.SubViewHidedEvent
import app.caption.model.VideoTagEvent
import app.capa.videoedit.StickerPresenter
import app.capa.videoedit.TextEditDataSource
import app.capa.videoedit.di.VideoEditController
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videoedit.modules.stickercontainer.FloatContainerView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class FloatContainerBuilder(dependency: FloatContainerBuilder.FloatContainerDependency) :
    ViewBuilder<FloatContainerView, FloatContainerRouter, FloatContainerBuilder.FloatContainerDependency>(dependency) {

    /**
     * Each call makes a new controller, component and router.
     */
    fun createRouter(parentViewGroup: ViewGroup): FloatContainerRouter {
        val view = inflate2(parentViewGroup)
        val interactor = FloatContainerController()
        // The view and controller must exist first, because the module is built from them and the
        // component is built from the module.
        val component =
            DaggerFloatContainerComponent.builder()
                .containerController(dependency)
                .containerModule(FloatContainerModule(view, interactor))
                .build()
        return FloatContainerRouter(view, interactor, component)
    }

    /**
     * attachToRoot is false, so inflating does not add the view to the parent; the parent only
     * supplies layout params, and joinEditor adds the view itself. The cast throws if the layout's
     * root is not a FloatContainerView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): FloatContainerView {
        return inflater.inflate(
            R.layout.capa_video_edit_float_container,
            parentViewGroup, false
        ) as FloatContainerView
    }

    /**
     * Because the component and the provider share FloatContainerScope, each component gives out
     * one FloatContainerLayoutHolder. Every method of FloatContainerDependency becomes a provider
     * inside the component.
     */
    @FloatContainerScope
    @Component(modules = [FloatContainerModule::class], dependencies = [FloatContainerDependency::class])
    interface FloatContainerComponent : ControllerConsumer<FloatContainerController>

    /**
     * The module is itself a ViewHolder over the same view and controller. provideViewHolder wraps
     * that same view.
     */
    @Module
    class FloatContainerModule(view: FloatContainerView, controller: FloatContainerController) :
        ViewHolder<FloatContainerView, FloatContainerController>(view, controller) {

        @Provides
        @FloatContainerScope
        fun provideViewHolder(): FloatContainerLayoutHolder = FloatContainerLayoutHolder(view)
    }

    interface FloatContainerDependency {


        fun getLifecycleProvider(): HostActivity

        @Named("RequestSubViewState")
        fun requestSubViewStateEvent(): PublishSubject<Int>

        @Named("VideoTagClickableEvent")
        fun videoTagClickableEvent(): PublishSubject<Boolean>

        @Named("VideoTagEvent")
        fun videoTagEvent(): PublishSubject<VideoTagEvent>

        fun getVideoTagRepository(): CapaSession

        fun getStickerPresenter(): StickerPresenter

        @Named("AddSticker")
        fun addStickerEvent(): PublishSubject<AddStickerEvent>

        fun getStickerRepository(): TextEditDataSource

        /**
         * A BehaviorSubject replays its latest value to each new subscriber, so the container gets
         * the current state even if it subscribes late. A PublishSubject only delivers what is
         * emitted after subscription.
         */
        @Named("ChangeContainerSTATE")
        fun changeContainerStateEvent(): BehaviorSubject<ContainerStateEvent>

        @Named("ChangeContainerParam")
        fun changeContainerParamEvent(): BehaviorSubject<ContainerParamEvent>

        @Named("ShowOrHideEntrance")
        fun showOrHideEntranceEvent(): PublishSubject<EntranceVisibilityEvent>

        @Named("HasShowAnySubView")
        fun hasShowAnySubViewEvent(): PublishSubject<Boolean>

        fun getEditorEventStream(): PublishSubject<FilterSwipeEvent>

        @Named("UpdateTextStyle")
        fun updateTextStyleEvent(): PublishSubject<UpdateTextEvent>

        @Named("AddedTextSuccess")
        fun addedTextSuccessEvent(): PublishSubject<AddedTextEvent>

        @Named("ShowCaptionPlayLayer")
        fun showCaptionPlayLayerEvent(): PublishSubject<CaptionPlayLayerEvent>

        @Named("FloatViewClicked")
        fun floatViewClickedEvent(): BehaviorSubject<FloatViewClickedEvent>

        fun getEditableVideo(): EditableVideo

        @Named("caption_undo_event")
        fun captionUndoEvent(): PublishSubject<CaptionUndoEvent>

        @Named("SubViewHided")
        fun subViewHidedEvent(): BehaviorSubject<SubViewHidedEvent>

        @Named("CanvasParamChanged")
        fun canvasParamChangedEvent(): BehaviorSubject<CanvasParamChangedEvent>
    }

    /**
     * BINARY retention keeps the annotation in the class files, where Dagger's processing reads
     * it.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class FloatContainerScope

    companion object {
        /** Lays the sticker container over the editor's preview, under its bars and panels. */
        fun joinEditor(controller: VideoEditController) {
            // Without a linker the method returns early, and no container is built or added.
            val editor = controller.linker ?: return
            val c = editor.controller
            // Most dependencies are fields of the editor's controller, mapped one to one.
            val router = FloatContainerBuilder(object : FloatContainerDependency {
                override fun getLifecycleProvider() = c.activity
                override fun requestSubViewStateEvent() = c.requestSubViewState
                override fun videoTagClickableEvent() = c.videoTagClickableEvent
                override fun videoTagEvent() = c.videoTagEvent
                override fun getVideoTagRepository() = c.session
                override fun getStickerPresenter() = c.videoPlayer
                override fun addStickerEvent() = c.addStickerSubject
                override fun getStickerRepository() = c.editorState
                override fun changeContainerStateEvent() = c.changeContainerState
                override fun changeContainerParamEvent() = c.changeContainerParam
                override fun showOrHideEntranceEvent() = c.showOrHideEntrance
                override fun hasShowAnySubViewEvent() = c.hasShowSubViewSubject
                override fun getEditorEventStream() = c.swipeFilter
                // These three subjects come from the editor's component, not its controller.
                override fun updateTextStyleEvent() = editor.component.updateTextSubject()
                override fun addedTextSuccessEvent() = editor.component.addedTextSubject()
                override fun showCaptionPlayLayerEvent() = c.showCaptionLayer
                override fun floatViewClickedEvent() = c.floatViewClicked
                override fun getEditableVideo() = c.editableVideo
                override fun captionUndoEvent() = editor.component.captionUndoSubject()
                override fun subViewHidedEvent() = c.onSubViewHided
                override fun canvasParamChangedEvent() = c.canvasParamChanged
            }).createRouter(editor.view)
            // Index 0 is drawn first, so siblings added later paint over it.
            editor.view.addView(router.view, 0)
            // The router is registered only after its view is already in the editor's view.
            editor.addChild(router)
        }
    }
}
