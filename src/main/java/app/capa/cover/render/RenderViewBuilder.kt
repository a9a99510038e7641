/*
 * Assembles the render view's router: build takes a view from inflate2, makes a new
 * RenderViewController, builds the Dagger component from the outer RenderDeps plus a RenderModule
 * wrapping that view and controller, then hands all three to RenderViewRouter. Each build call
 * yields its own view, controller and component.
 */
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
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class RenderViewBuilder(dependency: RenderDeps) : ViewBuilder<RenderViewView,
        RenderViewRouter, RenderViewBuilder.RenderDeps>(dependency) {

    /**
     * Creates the view first because RenderModule needs both view and controller before the
     * component can be built.
     */
    fun build(parentViewGroup: ViewGroup): RenderViewRouter {
        val view = inflate2(parentViewGroup)
        val controller = RenderViewController()
        // RenderModule has constructor arguments, so Dagger cannot create it itself; the builder
        // must receive it along with deps or build fails.
        val component = RenderComponent
                .builder()
                .deps(dependency)
                .module(RenderModule(view, controller))
                .build()
        return RenderViewRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): RenderViewView {
        // Passing false leaves attaching to the caller; the cast throws if the layout root is not
        // a RenderViewView.
        return inflater.inflate(R.layout.capa_renderview_layout, parentViewGroup, false) as RenderViewView
    }

    interface RenderDeps {
        fun activity(): HostActivity
        fun session(): CapaSession
        /**
         * The qualifier matches the same named Subject binding.
         */
        @Named("ImageCompileUpdateEvent")
        fun imageCompileUpdateSubject(): PublishSubject<ImageCompileState>
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class RenderViewScope

    @RenderViewScope
    @dagger.Component(dependencies = [RenderDeps::class], modules = [RenderModule::class])
    interface RenderViewComponent : ControllerConsumer<RenderViewController>

    @dagger.Module
    class RenderModule(view: RenderViewView, controller: RenderViewController)
        : ViewHolder<RenderViewView, RenderViewController>(view, controller) {

        /**
         * Scoped, so each component returns one presenter instance for the view it was built with.
         */
        @RenderViewScope
        @dagger.Provides
        fun providePresenter() = RenderViewPresenter(view)
    }

}
