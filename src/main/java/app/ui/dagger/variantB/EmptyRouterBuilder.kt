/*
 * Builds the empty-state router. buildRouter inflates the empty layout and creates an
 * EmptyController, then builds a Dagger component whose module, EmptyInteractor, carries the view,
 * the controller and both streams. The component extends ControllerConsumer<EmptyController> and
 * provides an EmptyViewHolder plus the update and lifecycle observables. Each of these is scoped
 * to EmptyScope, so one component hands out a single instance of each.
 */
package app.ui.dagger.variantB

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.core.controller.ControllerConsumer
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.ui.R
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.Observable

class EmptyRouterBuilder(dependency: EmptyDependency) :
        ViewBuilder<View, EmptyRouter,
                EmptyRouterBuilder.EmptyDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // With attachToRoot false, the inflated view is returned unattached and takes its layout
        // params from parentViewGroup.
        return inflater.inflate(R.layout.empty_layout, parentViewGroup, false)
    }

    fun buildRouter(parentViewGroup: ViewGroup,
                    updateObservable: Observable<Triple<(() -> Int), EmptyData, Any?>>,
                    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): EmptyRouter {
        val view = inflate2(parentViewGroup)
        val controller = EmptyController()
        // The view and controller must already exist here, because the module captures both when
        // it is constructed.
        val component = DaggerVariantBComponent.builder()
                .dependency(dependency)
                .module(EmptyInteractor(view, controller,
                        updateObservable, lifecycleObservable))
                .build()
        return EmptyRouter(view, controller, component)
    }

    @EmptyScope
    @Component(dependencies = [EmptyDependency::class], modules = [EmptyInteractor::class])
    interface EmptyComponent : ControllerConsumer<EmptyController>

    @Module
    class EmptyInteractor(
            view: View,
            controller: EmptyController,
            private val updateObservable: Observable<Triple<(() -> Int), EmptyData, Any?>>,
            private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, EmptyController>(view, controller) {

        /**
         * Scoped, so each component yields one EmptyViewHolder. The constructor's view parameter
         * is not stored, so view here is the property inherited from ViewHolder.
         */
        @EmptyScope
        @Provides
        fun provideViewHolder(): EmptyViewHolder {
            return EmptyViewHolder(view)
        }

        @EmptyScope
        @Provides
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @EmptyScope
        @Provides
        fun getUpdateObservable(): Observable<Triple<(() -> Int), EmptyData, Any?>> {
            return updateObservable
        }
    }

    interface EmptyDependency

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EmptyScope
}
