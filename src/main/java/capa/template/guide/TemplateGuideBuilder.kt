/*
 * Assembles the guide screen: the builder makes the view and a fresh controller, places them in a
 * module for the Dagger component, and returns a router holding all three. Because the module
 * wraps the same view and controller as the router, the presenter it provides acts on the router's
 * view.
 */
package capa.template.guide

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class TemplateGuideBuilder(
    dependency: DraftDependency,
) : ViewBuilder<TemplateGuideView, TemplateGuideRouter, TemplateGuideBuilder.DraftDependency>(dependency) {

    /**
     * Each call builds a new view, controller and component, so no two routers share instances.
     */
    fun createRouter(parentViewGroup: ViewGroup): TemplateGuideRouter {
        val view = inflate2(parentViewGroup)
        val controller = TemplateGuideController()
        val component = TemplateResourceComponent.builder()
            .draftDependency(dependency)
            .module(TemplateGuideModule(view, controller))
            .build()
        return TemplateGuideRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TemplateGuideView {
        return TemplateGuideView(parentViewGroup.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Declares no members, so the component draws no bindings from it.
     */
    interface DraftDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class GuideScope

    @GuideScope
    @Component(dependencies = [DraftDependency::class], modules = [TemplateGuideModule::class])
    interface TemplateGuideComponent : ControllerConsumer<TemplateGuideController>

    @Module
    class TemplateGuideModule(view: TemplateGuideView, controller: TemplateGuideController) : ViewHolder<TemplateGuideView, TemplateGuideController>(view, controller) {
        /**
         * Because this binding is scoped to GuideScope, one component hands out a single presenter
         * instance.
         */
        @GuideScope
        @Provides
        fun providePresenter(): TemplateGuidePresenter {
            return TemplateGuidePresenter(view)
        }

    }

}
