/*
 * Builds the send-SMS-code screen. buildRouter gets a LoginSendSmsCodeView and pairs it with a new
 * PhoneLoginController. It then builds a Dagger component from the host's Dependency and a
 * SendSmsCodeModule holding the view, controller and type. The module provides a PhoneLoginView
 * and the type string, both scoped to SendSmsCodeScope, and the result is returned as a
 * PhoneLoginModel.
 */
package app.inject.login

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import app.base.HostActivity
import com.lorvodex.login.R
import com.lorvodex.login.sms.LoginSendSmsCodeView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import io.reactivex.subjects.PublishSubject

class SendSmsCodeBuilder(dependency: SendSmsCodeBuilder.Dependency) :
    ViewBuilder<LoginSendSmsCodeView, PhoneLoginModel, SendSmsCodeBuilder.Dependency>(
        dependency
    ) {

    /**
     * type is "login" when the caller gives none; it reaches injection only through
     * SendSmsCodeModule.getType.
     */
    fun buildRouter(parentViewGroup: ViewGroup, type: String = "login"): PhoneLoginModel {
        val view = inflate2(parentViewGroup)
        val controller = PhoneLoginController()
        // A new module is built on each call, so each router gets its own view and controller
        // bindings.
        val component = LoginComponent.builder()
            .setStringModule(dependency)
            .setLoginModule(SendSmsCodeModule(view, controller, type))
            .build()
        return PhoneLoginModel(view, controller, component)
    }

    @Component(
        dependencies = arrayOf(SendSmsCodeBuilder.Dependency::class),
        modules = arrayOf(SendSmsCodeBuilder.SendSmsCodeModule::class)
    )
    @SendSmsCodeBuilder.SendSmsCodeScope
    interface SendSmsCodeComponent :
        ControllerConsumer<PhoneLoginController> {
    }

    interface Dependency {
        fun getEventBus(): HostActivity

        fun getParentListener(): LoginRepository

        fun getActionSubject(): PublishSubject<LoginEvent>
    }

    @Module
    class SendSmsCodeModule(
        phoneLoginView: LoginSendSmsCodeView,
        controller: PhoneLoginController,
        private val type: String
    ) : ViewHolder<LoginSendSmsCodeView, PhoneLoginController>(
        phoneLoginView,
        controller
    ) {

        /**
         * Within one component, the scope makes every injection of PhoneLoginView share one
         * instance.
         */
        @Provides
        @SendSmsCodeScope
        fun createRouter(): PhoneLoginView {
            return PhoneLoginView(view)
        }

        @Provides
        @SendSmsCodeScope
        fun getType() = type
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SendSmsCodeScope


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup)
            : LoginSendSmsCodeView {
        // attachToRoot is false, so the inflated view is returned without being attached to
        // parentViewGroup; the cast needs the layout's root to be a LoginSendSmsCodeView.
        return inflater.inflate(R.layout.login_send_sms_code_layout, parentViewGroup, false) as LoginSendSmsCodeView
    }

}
