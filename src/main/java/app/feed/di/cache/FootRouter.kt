/*
 * Builds the footer view for a list. createView inflates the footer layout, and build turns a
 * parent ViewGroup plus the update and lifecycle streams into a FootRouterNode. To do that, build
 * creates a FootController and wraps the view, controller and streams in the FootInteractor
 * module. A generated component builder then joins that module with the dependency. The module
 * exposes a FootViewHolder and both streams as FootScope bindings, shared within one component.
 */
package app.feed.di.cache

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.ui.R
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.Observable

class FootRouter(dependency: FootDependency) : ViewBuilder<View, FootRouterNode, FootRouter.FootDependency>(dependency) {
    @FootScope
    @Component(dependencies = [FootDependency::class], modules = [FootInteractor::class])
    interface FootComponent : ControllerConsumer<FootController>

    interface FootDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class FootScope

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Passing false for attachToRoot returns the footer unattached; the parent only supplies
        // the layout params it is inflated with.
        return inflater.inflate(R.layout.foot_layout, parentViewGroup, false)
    }

    fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, FooterItem, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): FootRouterNode {
        val view = inflate2(parentViewGroup)
        val controller = FootController()
        val component = PageComponentImpl.builder()
            .setDependency(dependency)
            .setModule(FootInteractor(view, controller, updateObservable, lifecycleObservable))
            .build()
        return FootRouterNode(view, controller, component)
    }

    @Module
    class FootInteractor(
        view: View,
        controller: FootController,
        private val updateObservable: Observable<Triple<() -> Int, FooterItem, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, FootController>(view, controller) {

        /**
         * Scoped, so every request within one component gets the same FootViewHolder around this
         * module's view.
         */
        @FootScope
        @Provides
        fun getViewHolder(): FootViewHolder {
            return FootViewHolder(view)
        }

        @Provides
        @FootScope
        fun getLifecycleObservable() = lifecycleObservable

        @Provides
        @FootScope
        fun getUpdateObservable() = updateObservable
    }
}
