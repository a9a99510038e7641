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
    dependency: SignoffSmsDependency
) : ViewBuilder<SignoffSmsView, SmsLoginRouter, SignoffSmsDependency>(dependency) {

    /** Builds a new [SmsLoginRouter]. */
    fun build(parentViewGroup: ViewGroup): SmsLoginRouter {
        val view = createView(parentViewGroup)
        val controller = SmsLoginController()
        // Each call builds a fresh component, so SignoffSmsPresenter is not shared between two
        // built screens.
        val component = DaggerSignoffSmsBuilder_SignoffSmsComponent.builder()
            .signoffSmsDependency(dependency)
            .signoffSmsModule(SignoffSmsModule(view, controller))
            .build()
        return SmsLoginRouter(view, controller, component)
    }

    override fun inflate(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): SignoffSmsView {

        // Not attached here; the cast requires the layout's root element to be a SignoffSmsView.
        return inflater.inflate(
            R.layout.top_singoff_sms_layout,
            parentViewGroup, false
        ) as SignoffSmsView
    }

    @SignoffSmsScope
    @Component(
        dependencies = [SignoffSmsDependency::class],
        modules = [SignoffSmsModule::class]
    )
    interface SignoffSmsComponent : ControllerConsumer<SmsLoginController>

    /** Dependencies of the [SignoffSmsBuilder]. */
    interface SignoffSmsDependency {
        fun eventStream(): PublishSubject<LoginPage>
        fun listener(): PhoneSignoffRepository
        fun appContext(): HostActivity
    }

    @Module
    class SignoffSmsModule(
        view: SignoffSmsView,
        controller: SmsLoginController
    ) : ViewHolder<SignoffSmsView, SmsLoginController>(view, controller) {

        /**
         * The scope keeps one presenter per component, tied to the view passed into this module.
         */
        @Provides
        @SignoffSmsScope
        fun providePresenter(): SignoffSmsPresenter {
            return SignoffSmsPresenter(view)
        }
    }

    /**
     * Binary retention keeps the scope visible to Dagger's annotation processing across modules.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class SignoffSmsScope
}
