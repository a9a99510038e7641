/*
 * Builds the category header description screen by inflating its view, creating its controller and
 * assembling a Dagger component from the caller's dependency plus a module wrapping that view and
 * controller. The dependency's getters expose the host activity and header repository, which the
 * controller's injected fields need. buildRouter returns a router holding all three, and
 * createView supplies the inflation the base builder relies on.
 */
package app.knowledge.categoryheader

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.knowledge.category.repository.CategoryHeaderRepository
import com.lorvodex.top.knowledge.R
import com.lorvodex.top.knowledge.category.header.CategoryHeaderDescView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class CategoryHeaderDescBuilder(dependency: CategoryHeaderDescDependency) :
        ViewBuilder<CategoryHeaderDescView, CategoryHeaderDescRouter, CategoryHeaderDescBuilder.CategoryHeaderDescDependency>(dependency) {

    // Wires the view and controller into a component and returns the router holding all three.
    fun buildRouter(parentViewGroup: ViewGroup): CategoryHeaderDescRouter {
        // The view is created first because the module, and through it the presenter, must wrap
        // this exact instance.
        val view = inflate2(parentViewGroup)
        val controller = CategoryHeaderDescController()
        val component = HeaderDescComponent.builder()
                .setModule(dependency)
                .setComponent(CategoryHeaderDescModule(view, controller))
                .build()
        return CategoryHeaderDescRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CategoryHeaderDescView {
        // attachToRoot is false, so the parent only supplies layout params and the view comes back
        // unattached. The layout's root must be a CategoryHeaderDescView or the cast throws.
        return inflater.inflate(R.layout.knowledge_category_header_desc_layout, parentViewGroup, false) as CategoryHeaderDescView
    }

    interface CategoryHeaderDescDependency {
        fun getActivity(): HostActivity
        fun getRepo(): CategoryHeaderRepository
    }

    // Scope shared by the component and the presenter it provides.
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class CategoryHeaderDescScope

    @Module
    class CategoryHeaderDescModule constructor(view: CategoryHeaderDescView, controller: CategoryHeaderDescController) :
            ViewHolder<CategoryHeaderDescView, CategoryHeaderDescController>(view, controller) {

        /**
         * Scoped, so one component instance hands out the same presenter however often it is
         * requested.
         */
        @CategoryHeaderDescScope
        @Provides
        fun providePresenter(): CategoryHeaderDescPresenter {
            return CategoryHeaderDescPresenter(view)
        }
    }

    @CategoryHeaderDescScope
    @Component(dependencies = [CategoryHeaderDescDependency::class], modules = [CategoryHeaderDescModule::class])
    interface CategoryHeaderDescComponent : ControllerConsumer<CategoryHeaderDescController>
}
