/*
 * Builds the edit-location-detail screen. It inflates the view, creates a controller and assembles
 * a Dagger component from the given dependency plus a module that holds the view, controller and
 * host activity, then hands all three to a router. Every provider in the module is tied to the
 * nested scope, so one component instance hands out a single shared copy of each of these: the two
 * subjects, the adapter, repository, interactor and the country, city and province strings taken
 * from the activity's launching intent. The component also serves as the dependency for the
 * current-location and location item child builders, so those children draw from the same scoped
 * objects.
 */
package app.profile.editlocation.locationdetail.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.profile.edit.locationdetail.LocationItemBuilder
import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder
import app.profile.editlocation.locationrepo.LocationRepository
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editlocation.locationdetail.EditLocationDetailView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import com.drakeet.multitype.MultiTypeAdapter

@Suppress("UNCHECKED_CAST")
class EditLocationDetailBuilder(dependency: EditLocationDetailDependency) :
    ViewBuilder<EditLocationDetailView, EditLocationDetailRouter, EditLocationDetailBuilder.EditLocationDetailDependency>(
        dependency
    ) {

    fun build(
        parentViewGroup: ViewGroup,
        activity: HostActivity
    ): EditLocationDetailRouter {

        val view = inflate2(parentViewGroup)
        val controller = EditLocationDetailController()
        // The module is built around this call's view and controller, so each build call yields a
        // separate component whose scoped objects belong to this one screen.
        val component =
            DaggerEditLocationDetailComponent.builder()
                .editLocationDetailDependencies(dependency)
                .editLocationDetailModule(EditLocationDetailModule(view, controller, activity))
                .build()
        return EditLocationDetailRouter(view, controller, component)
    }


    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): EditLocationDetailView {
        // Passing false returns the view unattached and uses the parent only for layout params;
        // the cast throws if the layout's root is not an EditLocationDetailView.
        return inflater.inflate(
            R.layout.matrix_edit_location_detail_layout,
            parentViewGroup,
            false
        ) as EditLocationDetailView
    }

    interface EditLocationDetailDependency

    @Component(
        modules = [EditLocationDetailModule::class],
        dependencies = [EditLocationDetailDependency::class]
    )
    /**
     * Binds the component to the custom scope declared below, which is what makes each scoped
     * provider return one instance per component.
     */
    @Scope
    interface EditLocationDetailComponent : ControllerConsumer<EditLocationDetailController>, CurrentLocationBuilder.CurrentLocationDependency,
        LocationItemBuilder.ItemDependencies{
        /**
         * Members-injection entry point; the router calls it on the controller's repository right
         * after the component is created.
         */
        fun inject(repo: LocationRepository)
    }

    @Module
    class EditLocationDetailModule(
        view: EditLocationDetailView,
        controller: EditLocationDetailController,
        val activity: HostActivity
    ) : ViewHolder<EditLocationDetailView, EditLocationDetailController>(view, controller) {

        @Scope
        @Provides
        fun clickSubject(): PublishSubject<Any> {
            return PublishSubject.create()
        }

        @Provides
        @Scope
        fun activity(): HostActivity {
            return activity
        }

        @Scope
        @Provides
        fun locationCallbackSubject(): PublishSubject<Unit> {
            return PublishSubject.create()
        }

        @Scope
        @Provides
        @Named("country")
        fun country(): String {
            // A missing extra becomes an empty string, so the named country, city and province
            // values are never null for their consumers.
            return activity.intent.getStringExtra("country") ?: ""
        }

        @Scope
        @Provides
        @Named("city")
        fun city(): String {
            return activity.intent.getStringExtra("city") ?: ""
        }

        @Provides
        @Scope
        fun adapter(): MultiTypeAdapter {
            return MultiTypeAdapter()
        }

        @Provides
        @Scope
        @Named("province")
        fun province(): String {
            return activity.intent.getStringExtra("province") ?: ""
        }

        @Provides
        @Scope
        fun repository(): LocationRepository {
            // The host activity is passed as the repository's constructor argument.
            return LocationRepository(activity)
        }

        @Provides
        @Scope
        fun locationInteractor(): LocationInteractor {
            // Uses the view held by the ViewHolder base, the same view the router owns.
            return LocationInteractor(view)
        }
    }

    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class Scope
}
