/*
 * Builds the phone sign-off screen: build inflates the view, creates a new SignoffPhoneController
 * and assembles a Dagger component from the parent's dependencies plus a module holding that view
 * and controller, then returns all three wrapped in a SignoffPhoneRouter. The parent supplies the
 * page-change subject, repository and host activity through the dependencies interface.
 */
package phone

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.signoff.LoginPage
import app.signoff.PhoneSignoffRepository
import com.lorvodex.top.R
import com.lorvodex.top.signoff.phone.SignoffPhoneView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class SignoffPhoneBuilder(
    dependency: SignoffPhoneBuilder.SignoffPhoneDependencies
) : ViewBuilder<SignoffPhoneView, SignoffPhoneRouter, SignoffPhoneBuilder.SignoffPhoneDependencies>(dependency) {

    /** Builds a new [SignoffPhoneRouter]. */
    fun build(parentViewGroup: ViewGroup): SignoffPhoneRouter {
        val view = inflate2(parentViewGroup)
        val controller = SignoffPhoneController()
        // The module carries the just-made view and controller as state, so it is handed to the
        // builder instead of being created by Dagger; each build call gets its own component.
        val component = DaggerSignoffPhoneComponent.builder()
            .setDependencies(dependency)
            .setModule(SignoffPhoneModule2(view, controller))
            .build()
        return SignoffPhoneRouter(view, controller, component)
    }

    override fun createView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): SignoffPhoneView {

        // With attachToRoot false the view gets the parent's layout params but is not added to it;
        // the cast throws if the layout root is not a SignoffPhoneView.
        return inflater.inflate(
            R.layout.top_singoff_phone_layout,
            parentViewGroup, false
        ) as SignoffPhoneView
    }

    @SignoffPhoneScope
    @Component(
        dependencies = [SignoffPhoneDependencies::class],
        modules = [SignoffPhoneModule2::class]
    )
    interface SignoffPhoneComponent : ControllerConsumer<SignoffPhoneController>

    /** Dependencies of the [SignoffPhoneBuilder]. */
    interface SignoffPhoneDependencies {
        fun pageChangeSubject(): PublishSubject<LoginPage>
        fun repository(): PhoneSignoffRepository
        fun activity(): HostActivity
    }

    @Module
    class SignoffPhoneModule2(
        view: SignoffPhoneView,
        controller: SignoffPhoneController
    ) : ViewHolder<SignoffPhoneView, SignoffPhoneController>(view, controller) {

        /**
         * Scoped, so each component holds one PhoneSignoffService, built over this module's view.
         */
        @Provides
        @SignoffPhoneScope
        fun phoneSignoffService(): PhoneSignoffService {
            return PhoneSignoffService(view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    internal annotation class SignoffPhoneScope
}
