/*
 * Assembles the signoff screen. buildRouter inflates a TopSignoffView, creates a
 * TopSignoffInteractor, and wires both, with the host activity, into a Dagger SignoffComponent
 * through SignoffModule before passing all three to a SignoffRouter. The component extends the
 * confirm, phone, sms and info builders' dependency interfaces, so the same object can be passed
 * to those child builders. Every provider is SignoffScope, so one component hands out a single
 * instance of each.
 */
package app.signoff

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.signoff.confirm.SignoffConfirmBuilder
import app.signoff.info.SignoffInfoBuilder
import phone.SignoffPhoneBuilder
import signoff.sms.SignoffSmsBuilder
import com.lorvodex.top.R
import com.lorvodex.top.signoff.TopSignoffView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SignoffBuilder(dependency: Dependency) :
    ViewBuilder<TopSignoffView, SignoffRouter, SignoffBuilder.Dependency>(dependency) {

    /**
     * Builds a new [SignoffRouter].
     */
    fun buildRouter(parentViewGroup: ViewGroup, activity: HostActivity): SignoffRouter {
        // The view comes first because both the module and the router are built around it.
        val view = inflate2(parentViewGroup)
        val interactor = TopSignoffInteractor()
        // Each call builds a new component, so each router gets its own scoped subject, repository
        // and TopSignoffRouter.
        val component = app.signoff.SignoffComponent
            .builder()
            .setDependencies(dependency)
            .setModule(SignoffModule(view, interactor, activity))
            .build()
        return SignoffRouter(view, interactor, component)
    }

    public override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): TopSignoffView {
        // attachToRoot is false, so the parent only supplies layout params. The cast throws
        // ClassCastException if the layout root is not a TopSignoffView.
        return inflater.inflate(R.layout.top_singoff_layout, parentViewGroup, false) as TopSignoffView
    }

    interface Dependency

    @SignoffScope
    @Component(
        dependencies = [Dependency::class],
        modules = [SignoffModule::class]
    )
    interface SignoffComponent: ControllerConsumer<TopSignoffInteractor>,
        SignoffConfirmBuilder.SignoffConfirmDependency,
        SignoffPhoneBuilder.SignoffPhoneDependencies, SignoffSmsBuilder.SignoffSmsDependencies,
        SignoffInfoBuilder.SignoffInfoDependency

    @Module
    class SignoffModule(
        view: TopSignoffView,
        controller: TopSignoffInteractor,
        private val activity: HostActivity
    ) : ViewHolder<TopSignoffView, TopSignoffInteractor>(
        view, controller
    ) {

        @SignoffScope
        @Provides
        fun provideInteractor(): TopSignoffRouter {
            return TopSignoffRouter(view)
        }

        @SignoffScope
        @Provides
        fun getActivity(): HostActivity = activity

        @SignoffScope
        @Provides
        fun providePageTypeSubject(): PublishSubject<LoginPage> {
            return PublishSubject.create<LoginPage>()
        }
        @SignoffScope
        @Provides
        fun provideNavigator(): PhoneSignoffRepository {
            return PhoneSignoffRepository()
        }
    }

    // Dagger scope shared by the signoff component and its module providers
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SignoffScope
}
