/*
 * Inflates the time-crop layout and connects it to a Dagger component. build inflates the view,
 * creates a TimeCropController, and builds the component from the parent's ParentDependency and a
 * TimeCropModule holding that view and controller. The three are returned together as a
 * TimeCropRouter.
 */
package app.capa.videotemplate.crop.time.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.videotemplate.crop.CropEditBase
import app.crop.edit.area.TimeCropEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.crop.time.TimeCropView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope

class TimeCropBuilder(dependency: TimeCropBuilder.ParentDependency) : ViewBuilder<TimeCropView, TimeCropRouter, TimeCropBuilder.ParentDependency>(dependency) {

    /**
     * Passing false for attachToRoot lets the parent supply layout params without adding the view
     * to it. The cast throws ClassCastException if the layout's root is not a TimeCropView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TimeCropView {
        return inflater.inflate(
            R.layout.capa_view_videotemplate_crop_time, parentViewGroup, false) as TimeCropView
    }

    fun build(parentViewGroup: ViewGroup): TimeCropRouter {
        val view = inflate2(parentViewGroup)
        val controller = TimeCropController()
        val component = TimeCropControllerComponent.builder()
            .parentDependency(dependency)
            .timeCropModule(TimeCropModule(view, controller))
            .build()
        return TimeCropRouter(view, controller, component)
    }

    interface ParentDependency {

        fun getSliceSubject(): io.reactivex.subjects.PublishSubject<TimeCropEvent>

        fun getCropEditEvents(): io.reactivex.subjects.PublishSubject<CropEditBase>?

        @Named("TemplateVideoCrop")
        fun getVideoCropSignal(): io.reactivex.subjects.PublishSubject<Unit>

    }

    @Component(dependencies = [ParentDependency::class], modules = [TimeCropModule::class])
    @TimeCropScope
    interface TimeCropComponent : ControllerConsumer<TimeCropController>

    @Module
    class TimeCropModule(
        view: TimeCropView,
        controller: TimeCropController
    ) : ViewHolder<TimeCropView, TimeCropController>(view, controller) {

        /**
         * With TimeCropScope, one component instance returns the same TimeCropViewHolder on every
         * request. That holder wraps the view kept by the ViewHolder base class.
         */
        @Provides
        @TimeCropScope
        fun provideViewHolder(): TimeCropViewHolder {
            return TimeCropViewHolder(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TimeCropScope
}
