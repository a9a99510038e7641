/*
 * Builds the text-style router, which has no view. It creates a controller, wraps it in a module
 * and builds a Dagger component from the caller's dependency and that module. The dependency
 * interface declares no methods.
 */
package capa.cover.edit.textstyle.di

import app.core.controller.ControllerConsumer
import app.core.controller.ControllerHolder
import app.core.controller.DependencyHolder
import app.core.controller.Presenter
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class TextStyleBuilder(dependency: TextStyleDependency) :
    DependencyHolder<TextStyleRouter, TextStyleBuilder.TextStyleDependency>(dependency) {

    /**
     * Each call creates a new controller and component, so routers never share state.
     */
    fun buildTextStyleRouter(): TextStyleRouter {
        val controller = TextStyleController()
        return TextStyleRouter(
            controller, TextStyleComponentImpl.builder()
                .textStyleDependency(dependency)
                .textStyleModule(TextStyleModule(controller))
                .build()
        )
    }

    interface TextStyleDependency

    @Module
    class TextStyleModule(controller: TextStyleController) :
        ControllerHolder<TextStyleController>(controller) {
        /**
         * The scope means one Presenter per component instance.
         */
        @Provides
        @TextStyleScope
        fun provideController(): Presenter {
            return Presenter()
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class TextStyleScope

    @Component(dependencies = [TextStyleDependency::class], modules = [TextStyleModule::class])
    @TextStyleScope
    interface TextStyleComponent : ControllerConsumer<TextStyleController>

}
