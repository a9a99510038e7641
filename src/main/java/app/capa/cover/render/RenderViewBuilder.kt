package app.capa.cover.render

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.cover.state.ImageCompileState
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videocover.edit.module.imagecompile.render.RenderViewView
import io.reactivex.subjects.Subject
import javax.inject.Named
import javax.inject.Scope

class RenderViewBuilder(dependency: RenderViewDependencies) : ViewBuilder<RenderViewView,
        RenderViewRouter, RenderViewBuilder.RenderViewDependencies>(dependency) {

    /**
     * Creates the view first because RenderViewModule needs both view and controller before the
     * component can be built.
     */
    fun build(parentViewGroup: ViewGroup): RenderViewRouter {
        val view = createView(parentViewGroup)
        val controller = RenderViewController()
        val component = DaggerRenderViewBuilder_RenderViewComponent
                .builder()
                .renderViewDependencies(dependency)
                .renderViewModule(RenderViewModule(view, controller))
                .build()
        return RenderViewRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RenderViewView {
        // attachToRoot is false so the parent only supplies layout params; the cast fails if the
        // layout root is not a RenderViewView.
        return inflater.inflate(R.layout.capa_renderview_layout, parentViewGroup, false) as RenderViewView
    }

    interface RenderViewDependencies {
        val eventBus: HostActivity
        val config: CapaSession
        /**
         * The get: target puts the qualifier on the getter so Dagger matches it to the same named
         * Subject binding.
         */
        @get:Named("ImageCompileUpdateEvent")
        val compileEvents: Subject<ImageCompileState>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class RenderViewScope

    /**
     * Presenters provided in this scope are shared within one component instance.
     */
    @RenderViewScope
    @dagger.Component(dependencies = [RenderViewDependencies::class], modules = [RenderViewModule::class])
    interface RenderViewComponent : ControllerConsumer<RenderViewController>

    @dagger.Module
    class RenderViewModule(view: RenderViewView, controller: RenderViewController)
        : ViewHolder<RenderViewView, RenderViewController>(view, controller) {

        @RenderViewScope
        @dagger.Provides
        fun provideRenderPresenter() = RenderViewPresenter(view)
    }

}
