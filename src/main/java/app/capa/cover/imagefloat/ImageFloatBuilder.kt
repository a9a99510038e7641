package app.capa.cover.imagefloat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.caption.model.AddStickerEvent
import app.caption.model.AddedTextEvent
import app.caption.model.ContainerParamEvent
import app.caption.model.TextStyleEvent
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

/**
 * Builds the image float container feature: inflates its view, creates its controller and wires
 * both into a Dagger component fed by the parent's dependency.
 */
class ImageFloatBuilder(dependency: ImageFloatDependency) : ViewBuilder<ImageFloatContainerView, ImageFloatRouter, ImageFloatDependency>(dependency) {

    interface ImageFloatDependency {

        val scopeProvider: HostActivity

        val stateEvents: PublishSubject<CoverEditEventSource>

        val viewEvents: PublishSubject<ImageClickEvent>

        @get:Named("AddSticker")
        val addStickerEvents: PublishSubject<AddStickerEvent>

        /**
         * BehaviorSubject, so a late subscriber still receives the latest container state.
         */
        @get:Named("ChangeContainerSTATE")
        val changeContainerStateEvents: BehaviorSubject<ContainerStateEvent>

        @get:Named("ChangeContainerParam")
        val changeContainerParamEvents: BehaviorSubject<ContainerParamEvent>

        @get:Named("UpdateTextStyle")
        val updateTextStyleEvents: PublishSubject<TextStyleEvent>

        @get:Named("ImageCompileUpdateEvent")
        val imageCompileUpdateEvents: PublishSubject<ImageCompileState>

        @get:Named("AddedTextSuccess")
        val addedTextSuccessEvents: PublishSubject<AddedTextEvent>

        /**
         * BehaviorSubject replays the last click to new subscribers, unlike the PublishSubject
         * streams above.
         */
        @get:Named("FloatViewClicked")
        val floatViewClickedEvents: BehaviorSubject<FloatViewClickedEvent>
    }

    /**
     * Module and view holder at once, so the same view and controller instances built in
     * buildRouter are the ones injected.
     */
    @Module
    class FloatContainerModule(view: ImageFloatContainerView, controller: ImageFloatContainerController) :
            ViewHolder<ImageFloatContainerView, ImageFloatContainerController>(view, controller) {

        /**
         * Scoped, so one presenter per component, wrapping the inflated view.
         */
        @Provides
        @ImageFloatScope
        fun provideInteractor(): FloatContainerPresenter {
            return FloatContainerPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class ImageFloatScope

    @ImageFloatScope
    @Component(modules = [FloatContainerModule::class], dependencies = [ImageFloatDependency::class])
    interface ImageFloatComponent : ControllerConsumer<ImageFloatContainerController>

    /**
     * Each call inflates a fresh view and builds a new component, so routers never share state.
     */
    fun buildRouter(parentViewGroup: ViewGroup): ImageFloatRouter {

        val view = inflate(parentViewGroup)
        val controller = ImageFloatContainerController()
        val component = DaggerImageFloatBuilder_ImageFloatComponent.builder().imageFloatDependency(dependency).floatContainerModule(FloatContainerModule(view, controller)).build()
        return ImageFloatRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): ImageFloatContainerView {
        // attachToRoot is false; the router's owner adds the view to the parent.
        return inflater.inflate(R.layout.capa_image_edit_float_container, parentViewGroup, false) as ImageFloatContainerView
    }
}
