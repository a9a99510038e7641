/*
 * Wires up one description card. build inflates a DescItemView, creates its DescItemController,
 * and builds a Dagger component from the builder's dependency plus a DescItemModule that holds the
 * view, the controller and the two streams the caller passes in. The module exposes a view holder
 * and both observables as scoped bindings, so each component hands out one instance of each. The
 * router returned at the end holds the view, controller and component together.
 */
package app.like.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.ui.R
import com.lorvodex.top.ui.cards.desc.DescItemView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope

class DescItemBuilder(dependency: DescItemDependency) : ViewBuilder<DescItemView, DescItemRouter, DescItemBuilder.DescItemDependency>(dependency) {
    public fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, DescItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): DescItemRouter {
        // The view is inflated before the component exists, so the same instance can be handed to
        // DescItemModule and to the router.
        val view = inflate2(parentViewGroup)
        // The controller is created here, so the module and the router receive the same controller
        // object.
        val controller = DescItemController()
        val component = DaggerVariantAComponent.builder()
            .dependency(dependency)
            .module(DescItemModule(view, controller, updateObservable, lifecycleObservable))
            .build()
        return DescItemRouter(view, controller, component)
    }

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): DescItemView {
        // With attachToRoot false, the parent only supplies layout parameters and the view comes
        // back unattached. The cast throws ClassCastException if the layout's root is not a
        // DescItemView.
        return inflater.inflate(R.layout.desc_item_layout, parentViewGroup, false) as DescItemView
    }

    /**
     * Every binding marked with this scope is cached for the lifetime of one component instance.
     */
    @DescItemBuilder.DescItemScope
    @Component(dependencies = [DescItemBuilder.DescItemDependency::class], modules = [DescItemBuilder.DescItemModule::class])
    interface DescItemComponent : ControllerConsumer<DescItemController> {
    }

    @Module
    class DescItemModule(
        view: DescItemView, controller: DescItemController,
        private val updateObservable: Observable<Triple<() -> Int, DescItemData, Any?>>,
        private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<DescItemView, DescItemController>(view, controller) {
        @Provides
        @DescItemBuilder.DescItemScope
        fun provideViewHolder(): DescItemViewHolder {
            // Here view is the property inherited from ViewHolder, because the constructor
            // parameter is not stored as a property. The scope yields one holder per component.
            return DescItemViewHolder(view)
        }

        @Provides
        @DescItemBuilder.DescItemScope
        public fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @DescItemBuilder.DescItemScope
        public fun getUpdateObservable(): Observable<Triple<() -> Int, DescItemData, Any?>> {
            return updateObservable
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    public annotation class DescItemScope

    /**
     * It declares no provisions, so the component takes nothing from it.
     */
    public interface DescItemDependency {
    }
}
