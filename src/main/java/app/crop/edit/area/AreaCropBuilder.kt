/*
 * Assembles the area crop unit by inflating its view, creating a fresh controller and building a
 * Dagger component from the parent dependency plus a module that holds that view and controller.
 * It then wraps all three in an AreaCropRouter. The dependency interface lists what the parent
 * must supply: preview, slice, player and adjust event subjects, the host activity, crop times,
 * speeds and the template's editable video.
 */
package app.crop.edit.area

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.videotemplate.crop.CropEditBase
import app.base.HostActivity
import app.capa.videotemplate.crop.list.di.PreviewItemEvent
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.v2.feature.videotemplate.crop.area.AreaCropView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class AreaCropBuilder(dependency: AreaCropDependency) : ViewBuilder<AreaCropView, AreaCropRouter, AreaCropBuilder.AreaCropDependency>(dependency) {

    fun createLinker(parentViewGroup: ViewGroup): AreaCropRouter {
        val view = inflate2(parentViewGroup)
        val controller = AreaCropController()
        // The module carries this call's view and controller, so each createLinker call yields a
        // separate component graph.
        val component = AreaCropControllerInjector.builder()
            .dependency(dependency)
            .module(AreaCropModule(view, controller))
            .build()
        return AreaCropRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): AreaCropView {
        // attachToRoot is false, so the caller adds the view and sets its layout params itself.
        return inflater.inflate(R.layout.capa_view_videotemplate_crop_showarea, parentViewGroup, false) as AreaCropView
    }

    @AreaCropScope
    @Component(dependencies = [AreaCropDependency::class], modules = [AreaCropModule::class])
    interface AreaCropComponent : ControllerConsumer<AreaCropController>
    @Module
    class AreaCropModule(view: AreaCropView, controller: AreaCropController) : ViewHolder<AreaCropView, AreaCropController>(view, controller) {
        @Provides
        @AreaCropScope
        fun provideAreaPresenter() = AreaCropPresenter(view)
    }

    interface AreaCropDependency {
        fun getAreaSource(): io.reactivex.subjects.PublishSubject<PreviewItemEvent>
        fun getSliceSubject(): io.reactivex.subjects.PublishSubject<TimeCropEvent>
        fun getLifecycle(): HostActivity
        fun getCropEditEvents(): io.reactivex.subjects.PublishSubject<CropEditBase>?
        fun getPlayerEvents(): io.reactivex.subjects.PublishSubject<PlayerPositionEvent>
        fun getAdjustEvents(): io.reactivex.subjects.PublishSubject<TimelineHolder>?
        fun getCropTimes(): List<Double>?
        fun getSpeeds(): List<Float>?
        @Named("TemplateEditableVideo")
        fun getEditableVideo4(): EditableVideo
    }

    /**
     * Scope marker tying the presenter's lifetime to one area crop component.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class AreaCropScope
}
