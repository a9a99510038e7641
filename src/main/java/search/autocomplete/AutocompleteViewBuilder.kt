/*
 * Builds one autocomplete row: it inflates the row layout, creates a fresh AutoCompleteController,
 * and assembles a Dagger component from the host's dependency plus a module holding the view,
 * controller and the row's update and lifecycle streams. The module exposes those streams, and an
 * AutoCompleteItemView wrapping the view, as scoped bindings. The returned holder bundles view,
 * controller and component. buildRouter makes new objects on every call, so each row needs its own
 * call.
 */
package search.autocomplete

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.recyclerview.inject.LifecycleEvent
import app.search.model.AutoCompleteItem
import com.telnono.search.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class AutocompleteViewBuilder(
        dependency: AutocompleteDependency
) : ViewBuilder<View, AutoCompleteViewHolder, AutocompleteViewBuilder.AutocompleteDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): View {
        // Passing false for attachToRoot keeps the row out of the parent here, so the list can add
        // it itself, while the parent still supplies the layout params.
        return inflater.inflate(R.layout.search_autocomplete_user_item_layout, parentViewGroup, false)
    }

    fun buildRouter(
            parentViewGroup: ViewGroup,
            updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
            lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>): AutoCompleteViewHolder {

        val view = inflate2(parentViewGroup)
        val controller = AutoCompleteController()
        // The module receives this row's view, controller and streams, so each row gets its own
        // component and bindings.
        val linker = DaggerAutoCompleteUserItemComponent
                .builder()
                .setDependencies(dependency)
                .setComponentModule(AutocompleteModule(view, controller, updateObservable, lifecycleObservable))
                .build()

        return AutoCompleteViewHolder(view, controller, linker)
    }

    // Supplied by the host list; carries (position, item) updates
    interface AutocompleteDependency {
        fun getAutoCompleteItemClicksSubject(): PublishSubject<Pair<Int, AutoCompleteItem>>
    }

    @Component(dependencies = [AutocompleteDependency::class], modules = [AutocompleteModule::class])
    @AutocompleteScope
    interface AutocompleteComponent : ControllerConsumer<AutoCompleteController>

    @Module
    class AutocompleteModule(
            view: View,
            controller: AutoCompleteController,
            private val updateObservable: Observable<Triple<() -> Int, AutoCompleteItem, Any?>>,
            private val lifecycleObservable: Observable<Pair<LifecycleEvent, Int>>
    ) : ViewHolder<View, AutoCompleteController>(view, controller) {

        /**
         * Scoped, so within one component every injection of AutoCompleteItemView receives the
         * same instance, built over this row's view.
         */
        @Provides
        @AutocompleteScope
        fun provideInteractor(): AutoCompleteItemView {
            return AutoCompleteItemView(view)
        }

        /**
         * Returns the stream handed to the constructor unchanged, letting injected classes observe
         * this row's lifecycle events.
         */
        @Provides
        @AutocompleteScope
        fun getLifecycleObservable(): Observable<Pair<LifecycleEvent, Int>> {
            return lifecycleObservable
        }

        @Provides
        @AutocompleteScope
        fun getUpdateObservable(): Observable<Triple<() -> Int, AutoCompleteItem, Any?>> {
            return updateObservable
        }
    }

    // Scope shared by the component and its provided objects
    @javax.inject.Scope
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    internal annotation class AutocompleteScope
}
