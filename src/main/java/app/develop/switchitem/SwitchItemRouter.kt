/*
 * Builds one switch list row. build inflates the row layout and creates a controller. It then
 * builds a scoped Dagger component from the parent dependency and a module that holds the view,
 * the controller and the row's update and lifecycle streams. Inside the component's scope, the
 * module provides those streams and a presenter over the view, and the returned holder keeps the
 * view, controller and component together. Each build call makes a separate set, so scoped objects
 * are shared only within one row.
 */
package app.develop.switchitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.develop.data.SwitchItemData
import app.recyclerview.inject.LifecycleEvent
import com.lorvodex.top.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Scope

class SwitchItemRouter(dependency: SwitchItemDependency) :
        ViewBuilder<View, SwitchItemHolder, SwitchItemRouter.SwitchItemDependency>(
                dependency) {

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SwitchItemScope

    /**
     * attachToRoot is false, so the parent only supplies layout params and the list attaches the
     * row itself.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        return inflater.inflate(
                R.layout.develop_item_switch_layout,
                parentViewGroup,
                false
        )
    }

    fun build(
        parentViewGroup: ViewGroup,
        updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
        lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ): SwitchItemHolder {
        // The module and the holder get this same view instance, so the presenter and the holder
        // work on one view.
        val view = inflate2(parentViewGroup)
        val controller =
                SwitchItemController()
        // The module takes the view and the controller as arguments, so both have to exist before
        // the component is built.
        val component = DaggerSwitchItemRouter_SwitchItemComponent
                .builder()
                .switchItemDependency(dependency)
                .switchItemModule(SwitchItemModule(view, controller, updateObservable, lifecycleObservable))
                .build()
        return SwitchItemHolder(
                view,
                controller,
                component
        )
    }

    @Component(
            modules = [SwitchItemModule::class],
            dependencies = [SwitchItemDependency::class]
    )
    @SwitchItemScope
    interface SwitchItemComponent: ControllerConsumer<SwitchItemController>

    @Module
    class SwitchItemModule(
            view: View,
            controller: SwitchItemController,
            private val updateObservable: Observable<Triple<() -> Int, SwitchItemData, Any?>>,
            private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    )
        : ViewHolder<View, SwitchItemController>(view, controller) {


        /**
         * Because it is scoped, each row component creates at most one presenter, and it is built
         * over that row's view.
         */
        @Provides
        @SwitchItemScope
        fun providePresenter(): SwitchPresenter {
            return SwitchPresenter(view)
        }

        @Provides
        @SwitchItemScope
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @SwitchItemScope
        fun provideUpdateObservable(): Observable<Triple<() -> Int, SwitchItemData, Any?>> {
            return updateObservable
        }
    }

    /**
     * Puts HostActivity into this component's graph, where the controller's injected activity
     * field can get it.
     */
    interface SwitchItemDependency {
        fun activity(): HostActivity
    }
}
