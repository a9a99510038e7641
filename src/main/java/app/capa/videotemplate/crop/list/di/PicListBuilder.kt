/*
 * Builds the crop bottom bar: build inflates a PicListView and creates a CropBottomController. It
 * then assembles a Dagger component from the parent's CropBottomDependency and a CropBottomModule
 * holding that view and controller, and wraps all three in a CropBottomRouter.
 */
package app.capa.videotemplate.crop.list.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.v2.feature.videotemplate.crop.list.PicListView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class PicListBuilder(dependency: PicListBuilder.CropBottomDependency) : ViewBuilder<PicListView, CropBottomRouter, PicListBuilder.CropBottomDependency>(dependency) {
    
    /**
     * Everything the bar needs from its parent; these provision methods become bindings inside the
     * component, and the template and crop times may be null.
     */
    interface CropBottomDependency {
        
        fun getLifecycle(): HostActivity
        
        fun getTemplate(): VideoTemplate?
        
        fun getAreaSource(): PublishSubject<PreviewItemEvent>
        
        fun getCropTimes(): List<Double>?
        
        @Named("TemplateEditableVideo")
        fun getEditableVideo4(): EditableVideo
        
        @Named("TemplateVideoCropBtn")
        fun cropButtonClicks(): PublishSubject<Unit>
    }
    
    @CropBottomScope
    @Component(dependencies = [CropBottomDependency::class], modules = [CropBottomModule::class])
    interface CropBottomComponent : ControllerConsumer<CropBottomController> {
    
    }
    
    @Module
    class CropBottomModule(view: PicListView, controller: CropBottomController) : ViewHolder<PicListView, CropBottomController>(view, controller) {
        
        /**
         * Scoped, so one component hands out a single presenter.
         */
        @CropBottomScope
        @Provides
        fun providePresenter() = CropBottomPresenter(view)
    }
    
    /**
     * The module is built from the same view and controller later handed to the router, so
     * presenter and router share one view.
     */
    fun build(parentViewGroup: ViewGroup): CropBottomRouter {
        val view = inflate2(parentViewGroup)
        val controller = CropBottomController()
        val component = PicListControllerComponent.builder()
                .dependency(dependency)
                .cropBottomModule(CropBottomModule(view, controller))
                .build()
        return CropBottomRouter(view, controller, component)
    }
    
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PicListView {
        // attachToRoot is false, so the caller adds the view; the cast fails unless the layout's
        // root is a PicListView.
        return inflater.inflate(R.layout.capa_view_videotemplate_crop_bottom, parentViewGroup, false) as PicListView
    }
    
    
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CropBottomScope
}
