/*
 * Assembles the edit-location screen: build inflates the view, creates a fresh controller and
 * wires both, plus the host activity, into a Dagger component through EditLocationModule, then
 * wraps all three in a router. The module supplies scoped bindings for the view holder, the
 * activity, a ProfileUpdater and the UserApi service, so each component keeps one instance of
 * each. Every call to build creates a new view, controller and component, so call it once per
 * screen instance.
 */
package app.profile.editlocation.di

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.network.config.ServiceLocator
import app.profile.edit.repo.ProfileUpdater
import app.user.profile.model.UserApi
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.editlocation.EditLocationView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class EditLocationBuilder(
    dependency: Dependency
) : ViewBuilder<EditLocationView, EditLocationRouter, EditLocationBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup,activity: HostActivity): EditLocationRouter {
        val view = inflate2(parentViewGroup)
        val controller = EditLocationController()
        // The module captures this same view and controller, so bindings derived from them match
        // what the router receives.
        val component = DaggerEditLocationComponent
            .builder()
            .profileModule(dependency)
            .editLocationModule(EditLocationModule(view, controller, activity))
            .build()
        return EditLocationRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): EditLocationView {
        // attachToRoot is false, so the parent only supplies layout params; the cast throws if the
        // layout's root is not an EditLocationView.
        return inflater.inflate(R.layout.matrix_activity_edit_location_layout, parentViewGroup, false) as EditLocationView
    }

    interface Dependency {

    }

    @EditLocationScope
    @Component(
        dependencies = [Dependency::class],
        modules = [EditLocationModule::class]
    )
    interface EditLocationComponent : ControllerConsumer<EditLocationController> {
        /**
         * Dagger members-injection method: it fills the injectable members of an existing
         * ProfileUpdater rather than creating one.
         */
        fun inject(repo:ProfileUpdater)
    }

    @Module
    class EditLocationModule(
        view: EditLocationView, controller: EditLocationController,
        val activity: HostActivity) : ViewHolder<EditLocationView, EditLocationController>(view, controller) {

        @Provides
        @EditLocationScope
        fun editLocationViewHolder(): EditLocationViewHolder {
            return EditLocationViewHolder(view)
        }

        @Provides
        @EditLocationScope
        fun provideActivity(): HostActivity {
            return activity
        }

        @Provides
        @EditLocationScope
        fun profileUpdater(): ProfileUpdater {
            return ProfileUpdater()
        }

        @Provides
        @EditLocationScope
        fun userApi(): UserApi {
            // Looked up once per component because of the scope, not once per injection site.
            return ServiceLocator.getService(UserApi::class.java)
        }

    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class EditLocationScope
}
