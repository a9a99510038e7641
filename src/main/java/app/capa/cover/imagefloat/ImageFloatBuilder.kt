/*
 * Builds the image float container: buildRouter inflates the container view, creates its
 * controller and puts both into a Dagger component that gets the activity and the shared Rx
 * subjects from its parent. FloatContainerDependency lists what that parent must expose. The
 * module wraps the view and controller as a ViewHolder and supplies one presenter per component.
 * The returned router carries view, controller and component together.
 */
package app.capa.cover.imagefloat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.CaptionListenerMarkerX
import app.caption.model.CaptionListenerMarkerZ
import app.caption.model.ContainerStateEvent
import app.caption.model.FloatViewClickedEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.videocover.edit.cover.di.CoverEditEventSource
import capa.videocover.edit.cover.di.ImageClickEvent
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.container.ImageFloatContainerView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class ImageFloatBuilder(dependency: FloatContainerDependency) : ViewBuilder<ImageFloatContainerView, ImageFloatRouter, ImageFloatBuilder.FloatContainerDependency>(dependency) {

    /**
     * Each method here is a provision that the generated component reads from the parent
     * dependency object.
     */
    interface FloatContainerDependency {

        fun activity(): HostActivity

        fun coverEditEventSource(): PublishSubject<CoverEditEventSource>

        fun clickImageObserver(): PublishSubject<ImageClickEvent>

        @Named("AddSticker")
        fun addStickerSubject(): PublishSubject<AddStickerEvent>

        /**
         * BehaviorSubject replays its latest value to new subscribers, so a late subscriber still
         * sees the current container state.
         */
        @Named("ChangeContainerSTATE")
        fun changeContainerStateSubject(): BehaviorSubject<ContainerStateEvent>

        @Named("ChangeContainerParam")
        fun changeContainerParamSubject(): BehaviorSubject<CaptionListenerMarkerX>

        @Named("UpdateTextStyle")
        fun updateTextSubject(): PublishSubject<CaptionListenerMarkerZ>

        @Named("ImageCompileUpdateEvent")
        fun imageCompileUpdateSubject(): PublishSubject<ImageCompileState>

        @Named("AddedTextSuccess")
        fun addedTextSubject(): PublishSubject<AddedTextEvent>

        @Named("FloatViewClicked")
        fun floatViewClickedSubject(): BehaviorSubject<FloatViewClickedEvent>
    }

    /**
     * A new module instance is made for each buildRouter call, so each component gets that call's
     * own view and controller.
     */
    @Module
    class FloatContainerModule(view: ImageFloatContainerView, controller: ImageFloatContainerController) :
            ViewHolder<ImageFloatContainerView, ImageFloatContainerController>(view, controller) {

        @Provides
        @ImageFloatScope
        fun presenter(): FloatContainerPresenter {
            return FloatContainerPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class ImageFloatScope

    @ImageFloatScope
    @Component(modules = [FloatContainerModule::class], dependencies = [FloatContainerDependency::class])
    interface ImageFloatComponent : ControllerConsumer<ImageFloatContainerController>

    /**
     * The view and controller are created before the module because the module takes both in its
     * constructor.
     */
    fun buildRouter(parentViewGroup: ViewGroup): ImageFloatRouter {

        val view = inflate2(parentViewGroup)
        val controller = ImageFloatContainerController()
        val component = DaggerFloatContainerComponent.builder().dependency(dependency).module(FloatContainerModule(view, controller)).build()
        return ImageFloatRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageFloatContainerView {
        // With attachToRoot false the view comes back unattached, and the cast throws if the
        // layout root is not an ImageFloatContainerView.
        return inflater.inflate(R.layout.capa_image_edit_float_container, parentViewGroup, false) as ImageFloatContainerView
    }
}
