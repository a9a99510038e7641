/*
 * Builds the privacy policy screen: it inflates the view, creates a controller and wires both,
 * with the dialog type, into a Dagger component whose outside needs come from the parent.
 * createRouter packs view, controller and component into a PrivacyPolicyRouter. The module
 * supplies the presenter and the dialog type within the component's scope.
 */
package app.privacy

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import com.telnono.index.R
import com.telnono.index.privacypolicy.PrivacyPolicyView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class PrivacyPolicyBuilder(dependency: PrivacyPolicyBuilder.ParentDependency, val dialogType: DialogType) :
    ViewBuilder<PrivacyPolicyView, PrivacyPolicyRouter, PrivacyPolicyBuilder.ParentDependency>(dependency) {

    fun createRouter(parentViewGroup: ViewGroup): PrivacyPolicyRouter {
        val view = inflate2(parentViewGroup)
        val controller = PrivacyPolicyController()
        // The module gets the same view and controller that the router holds, so the presenter it
        // provides wraps this view.
        val component =
            app.privacy.PrivacyPolicyComponent.builder()
                .deps(dependency)
                .parent(PrivacyPolicyModule(view, controller, dialogType))
                .build()
        return PrivacyPolicyRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater, parentViewGroup: ViewGroup): PrivacyPolicyView {
        // Passing false keeps the view out of parentViewGroup; the cast throws if the layout root
        // is not a PrivacyPolicyView.
        return inflater.inflate(
            R.layout.index_layout_privacy_policy,
            parentViewGroup,
            false
        ) as PrivacyPolicyView
    }

    /**
     * The parent component must expose the host activity and a Subject of Unit for this component
     * to build.
     */
    interface ParentDependency {
        fun activity(): androidx.appcompat.app.AppCompatActivity
        fun privacyPolicySubject(): io.reactivex.subjects.Subject<Unit>
    }

    @Module
    internal class PrivacyPolicyModule(
        view: PrivacyPolicyView,
        controller: PrivacyPolicyController,
        val dialogType: DialogType
    ) : ViewHolder<PrivacyPolicyView, PrivacyPolicyController>(view, controller) {

        /**
         * Scoped to PrivacyPolicyScope, so each component instance holds a single presenter.
         */
        @Provides
        @PrivacyPolicyScope
        fun provideViewController(): PrivacyPolicyPresenter {
            return PrivacyPolicyPresenter(view)
        }

        @Provides
        @PrivacyPolicyScope
        fun provideDialogType(): DialogType {
            return dialogType
        }
    }

    @PrivacyPolicyScope
    @Component(dependencies = [ParentDependency::class], modules = [PrivacyPolicyModule::class])
    interface PrivacyPolicyComponent : ControllerConsumer<PrivacyPolicyController>

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class PrivacyPolicyScope
}
