/*
 * Builds the login screen: inflates the login view, creates a LoginPage controller and assembles a
 * Dagger component whose module is a router holding the view, controller and host activity. build
 * returns DebugInfo, which bundles all three. The component exposes the dependency interfaces of
 * several child builders. Its LoginScope providers give every consumer of one component the same
 * LoginApi, action subject and repository.
 */
package app.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.bindphone.BindPhoneBuilder
import login.bindphone.oneauth.BindPhoneOneAuthBuilder
import app.inject.sms.OneAuthLoginBuilder
import app.inject.account.PhoneInputBuilder
import app.inject.login.SendSmsCodeBuilder
import login.wechat.WeChatLoginBuilder
import com.lorvodex.login.LoginView
import com.lorvodex.login.R
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Scope

class LoginBuilder (dependency: LoginBuilder.LoginDependency) :  ViewBuilder<LoginView, DebugInfo, LoginBuilder.LoginDependency>(dependency) {

    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): LoginView  {
        // attachToRoot is false, so the view is only returned, not added to the parent; the cast
        // fails if the layout root is not a LoginView.
        return inflater.inflate(R.layout.login_content_layout, parentViewGroup, false) as LoginView
    }

    fun build(parentViewGroup: ViewGroup, activity: HostActivity): DebugInfo {
        val loginView = inflate2(parentViewGroup)
        val controller = LoginPage()
        // The router receives the same view and controller that go into DebugInfo, so the
        // component's providers and the caller share those instances.
        val component = app.login.LoginComponent.builder()
                .appModule(dependency)
                .loginModule(LoginRouter(loginView, controller, activity))
                .build()
        return DebugInfo(loginView, controller, component)
    }

    interface LoginDependency

    @LoginScope
    @Component(dependencies= arrayOf(LoginDependency::class), modules= arrayOf(LoginRouter::class))
    interface LoginComponent: ControllerConsumer<LoginPage>, OneAuthLoginBuilder.Dependency, WeChatLoginBuilder.WeChatLoginDependency , PhoneInputBuilder.PhoneInputDependencies, SendSmsCodeBuilder.Dependency, BindPhoneBuilder.BindPhoneDependency, BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency
    {
    }

    @Module
    class LoginRouter(view: LoginView, controller: LoginPage, private val activity:HostActivity) : ViewHolder<LoginView, LoginPage>(view, controller) {
        @LoginScope
        @Provides
        fun loginApi(): LoginApi {
            return LoginApi(view)
        }

        @LoginScope
        @Provides
        fun activity() :HostActivity{
            return activity
        }

        @LoginScope
        @Provides
        fun actionSubject(): PublishSubject<LoginAction> {
            // A new subject is made per component; LoginScope then keeps it shared, so emitters
            // and subscribers within one login screen see the same stream.
            return PublishSubject.create<LoginAction>()
        }

        @LoginScope
        @Provides
        fun repo(): LoginRepository {
            return LoginRepository()
        }
    }
    
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class LoginScope
}
