/*
 * Builds the router for one autocomplete info row and the Dagger graph behind it. buildRouter
 * inflates the row layout, creates the interactor, and builds a component from the outer
 * dependency plus a module. That module carries the view, the interactor and the row's update and
 * lifecycle streams. Inside AutoCompleteInfoScope, the module exposes those streams and a
 * presenter over the view, and the router receives view, interactor and component together.
 */
package app.search.autocomplete.item.inject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import io.reactivex.subjects.PublishSubject
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.AutoCompleteItem
import com.telnono.search.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

class AutoCompleteInfoViewBuilder(dependency : AutoCompleteInfoDependency) : ViewBuilder<View, AutoCompleteInfoRouter, AutoCompleteInfoViewBuilder.AutoCompleteInfoDependency>(dependency) {
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Passing false leaves attaching the row to the caller; the parent only supplies layout
        // params here.
        return inflater.inflate(R.layout.search_autocomplete_info_item_layout, parentViewGroup, false)
    }

    /**
     * This dependency is shared by every row this builder makes, and it exposes the clicks subject
     * as a PublishSubject.
     */
    interface AutoCompleteInfoDependency{
        fun getAutoCompleteItemClicksSubject(): PublishSubject<Pair<Int, AutoCompleteItem>>
    }

    fun buildRouter(parentViewGroup: ViewGroup, updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
                    lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): AutoCompleteInfoRouter{
        val view = inflate2(parentViewGroup)
        val interactor = AutoCompleteInfoInteractor()
        // Both the dependency and the module must be set before build(), because the component
        // declares both.
        val component = AutoCompleteInfoItemComponentImpl.builder()
            .setDependencies(dependency)
            .setComponentModule(AutoCompleteInfoModule(view, interactor, updateObservable, lifecycleObservable)).build()
        return AutoCompleteInfoRouter(view, interactor, component)
    }


    @Module
    class AutoCompleteInfoModule(view: View, controller : AutoCompleteInfoInteractor,
                                 private val updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
                                 private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>)
        : ViewHolder<View, AutoCompleteInfoInteractor>(view, controller){
        /**
         * The provider is scoped, so the component hands out one presenter per row and every
         * injection sees the same instance.
         */
        @AutoCompleteInfoScope
        @Provides
        fun providePresenter(): AutoCompleteInfoPresenter{
            return AutoCompleteInfoPresenter(view)
        }

        @AutoCompleteInfoScope
        @Provides
        fun provideLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>>{
            return lifecycleObservable
        }

        @AutoCompleteInfoScope
        @Provides
        fun provideUpdateObservable(): Observable<Triple<() -> Int, AutoCompleteItem, Any?>>{
            return updateObservable
        }
    }

    @AutoCompleteInfoScope
    @Component(dependencies = [AutoCompleteInfoDependency::class], modules = [AutoCompleteInfoModule::class])
    interface AutoCompleteInfoComponent: ControllerConsumer<AutoCompleteInfoInteractor>

    @Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    annotation class AutoCompleteInfoScope
}
