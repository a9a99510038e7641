/*
 * Builds the one-auth phone-binding screen. build inflates the view and creates a new controller,
 * then hands both to a module so a Dagger component can combine them with the parent's dependency.
 * It returns a router that wraps that view, controller and component. The dependency interface
 * lists what the parent must supply: the host activity, the login repository and the login event
 * subject. The module provides the presenter under the screen's own scope.
 */
package login.bindphone.oneauth

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import com.lorvodex.login.R
import com.lorvodex.login.bind.oneauth.BindPhoneOneAuthView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope

class BindPhoneOneAuthBuilder(dependency: BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency)
    : ViewBuilder<BindPhoneOneAuthView, BindPhoneOneAuthRouter, BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): BindPhoneOneAuthView {
        // attachToRoot is false, so the parent only supplies layout params and the view is not
        // added to it yet; the cast throws ClassCastException if the layout's root is not a
        // BindPhoneOneAuthView.
        return inflater.inflate(R.layout.login_bind_phone_one_auth_layout, parentViewGroup, false) as BindPhoneOneAuthView
    }

    fun build(parentViewGroup: ViewGroup): BindPhoneOneAuthRouter {
        // The view must exist before the module is built, because the module and its presenter
        // wrap this same instance.
        val view = inflate2(parentViewGroup)
        val controller = BindPhoneOneAuthController()
        // Dagger-generated component wiring the parent dependency and this screen's module
        val component = DaggerBindPhoneOneAuthBuilder_BindPhoneOneAuthComponent
                .builder()
                .bindPhoneOneAuthDependency(dependency)
                .bindPhoneOneAuthModule(BindPhoneOneAuthBuilder.BindPhoneOneAuthModule(view, controller))
                .build()

        // The router receives the same view and controller instances that were given to the
        // module.
        return BindPhoneOneAuthRouter(view, controller, component)
    }

    interface BindPhoneOneAuthDependency {
        val activity: HostActivity
        val parentController: LoginRepository
        val eventStream: io.reactivex.subjects.PublishSubject<LoginEvent>
    }

    /**
     * Bindings come from two places: values exposed by the parent through the dependency
     * interface, and the presenter from the module.
     */
    @Component(dependencies = [BindPhoneOneAuthDependency::class], modules = [BindPhoneOneAuthModule::class])
    @BindPhoneOneAuthScope
    interface BindPhoneOneAuthComponent : ControllerConsumer<BindPhoneOneAuthController>

    @Module
    class BindPhoneOneAuthModule(view: BindPhoneOneAuthView, controller: BindPhoneOneAuthController)
        : ViewHolder<BindPhoneOneAuthView, BindPhoneOneAuthController>(view, controller) {

        /**
         * Scoped, so a single component hands out one shared presenter instance however often it
         * is requested.
         */
        @Provides
        @BindPhoneOneAuthScope
        fun providePresenter(): BindPhoneOneAuthPresenter {
            return BindPhoneOneAuthPresenter(view)
        }
    }

    // Dagger scope shared by the component and its provided presenter
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class BindPhoneOneAuthScope
}
