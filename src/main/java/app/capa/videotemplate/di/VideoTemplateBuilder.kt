/*
 * Builds the video template screen. createRouter gets a view, makes a fresh controller, and wires
 * a component from the builder's dependency plus a module holding the view, controller and edit
 * fragment. The module owns one banner adapter and one list adapter and hands those same instances
 * to its providers. The router then bundles the view, controller and component.
 */
package app.capa.videotemplate.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.capa.switchmap.VideoTemplateAdapter
import app.capa.switchmap.VideoTemplateBannerAdapter
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.keyboard.edit.VideoEditFragment
import capa.session.CapaSessionManager
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.v2.feature.videotemplate.VideoTemplateView
import dagger.Module
import dagger.Provides

class VideoTemplateBuilder(dependency: Dependency) :
    ViewBuilder<VideoTemplateView, VideoTemplateRouter, VideoTemplateBuilder.Dependency>(dependency) {

    /**
     * Each call creates a new controller, module and component, so routers made by the same
     * builder share none of them.
     */
    fun createRouter(parentViewGroup: ViewGroup, fragment: VideoEditFragment):VideoTemplateRouter{
        val view = inflate2(parentViewGroup)
        val controller = VideoTemplateController()
        val component =
            DaggerVideoTemplateBuilder_Component
                .builder()
                .dependency(dependency)
                .videoTemplateModule(VideoTemplateModule(view, controller, fragment))
                .build()
        return VideoTemplateRouter(view,controller,component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): VideoTemplateView {
        // attachToRoot is false, so the parent is not changed here; the cast throws if the
        // layout's root is not a VideoTemplateView.
        return inflater.inflate(
            R.layout.capa_activity_video_template_lib,
            parentViewGroup,
            false) as VideoTemplateView
    }

    //module
    @Module
    class VideoTemplateModule(view: VideoTemplateView, controller: VideoTemplateController, val fragment: VideoEditFragment) :
        ViewHolder<VideoTemplateView, VideoTemplateController>(view, controller){

        private val adapter = VideoTemplateBannerAdapter(view.context)

        private val rvAdapter = VideoTemplateAdapter(view.context)

        @Provides
        @Scope
        fun provideAdapter() = adapter

        @Provides
        @Scope
        fun provideFragment() = fragment

        /**
         * Uses the module's own adapter fields rather than new ones, so the injected adapters and
         * the interactor drive the same lists.
         */
        @Provides
        @Scope
        fun provideController() = VideoTemplateInteractor(view, adapter, rvAdapter)

        @Provides
        @Scope
        fun provideRvAdapter() = rvAdapter

        @Provides
        @Scope
        fun provideImageLoader() = CapaSessionManager.getOrStartSession()
    }

    @app.capa.videotemplate.di.Component(dependencies = [Dependency::class], modules = arrayOf(VideoTemplateModule::class))
    @Scope
    interface Component: ControllerConsumer<VideoTemplateController>

    interface Dependency

    /**
     * Provisions marked with this scope are built once per component instance.
     */
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
