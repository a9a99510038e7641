/*
 * Assembles the SMS sign-off screen: a call to build inflates a SignoffSmsView, creates a new
 * SmsLoginController and builds a Dagger component that combines the parent-provided dependencies
 * with a module holding the view and controller, then returns them together as an SmsLoginRouter.
 * Provision methods on the dependencies interface expose the page-change subject, repository and
 * host activity to the component's graph.
 */
package signoff.sms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import com.lorvodex.top.R
import com.lorvodex.top.signoff.sms.SignoffSmsView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SignoffSmsBuilder(
    dependency: SignoffSmsBuilder.SignoffSmsDependencies
) : ViewBuilder<SignoffSmsView, SmsLoginRouter, SignoffSmsBuilder.SignoffSmsDependencies>(dependency) {

    /** Builds a new [SmsLoginRouter]. */
    fun build(parentViewGroup: ViewGroup): SmsLoginRouter {
        val view = inflate2(parentViewGroup)
        val controller = SmsLoginController()
        // The module is constructed with this build's view and controller, so it is passed in
        // explicitly; repeated build calls produce separate components.
        val component = DaggerSignoffSmsComponent.builder()
            .setDependencies(dependency)
            .setModule(SignoffSmsModule2(view, controller))
            .build()
        return SmsLoginRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): SignoffSmsView {

        // Inflated without attaching to the parent, so the caller adds it; a layout whose root is
        // not a SignoffSmsView makes the cast throw.
        return inflater.inflate(
            R.layout.top_singoff_sms_layout,
            parentViewGroup, false
        ) as SignoffSmsView
    }

    @SignoffSmsScope
    @Component(
        dependencies = [SignoffSmsDependencies::class],
        modules = [SignoffSmsModule2::class]
    )
    interface SignoffSmsComponent : ControllerConsumer<SmsLoginController>

    /** Dependencies of the [SignoffSmsBuilder]. */
    interface SignoffSmsDependencies {
        fun pageChangeSubject(): PublishSubject<LoginPage>
        fun repository(): PhoneSignoffRepository
        fun activity(): HostActivity
    }

    @Module
    class SignoffSmsModule2(
        view: SignoffSmsView,
        controller: SmsLoginController
    ) : ViewHolder<SignoffSmsView, SmsLoginController>(view, controller) {

        /**
         * Component-scoped: the component reuses one SignoffSmsPresenter, built on the module's
         * view.
         */
        @Provides
        @SignoffSmsScope
        fun signoffSmsPresenter(): SignoffSmsPresenter {
            return SignoffSmsPresenter(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class SignoffSmsScope
}
