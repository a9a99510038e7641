/*
 * Builds the phone-number input screen. It inflates the view from a layout, creates a new
 * interactor, and passes both to a Dagger module that builds an AccountService from that view. The
 * component connects these objects to the dependencies the parent supplies: the host activity, the
 * login repository and the login event subject. The router returned by build holds the view,
 * interactor and component together.
 */
package app.inject.account

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.login.LoginEvent
import app.login.LoginRepository
import com.lorvodex.login.R
import com.lorvodex.login.phone.PhoneInputView
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import io.reactivex.subjects.PublishSubject

class PhoneInputBuilder(
    dependency: PhoneInputBuilder.PhoneInputDependencies
) : ViewBuilder<PhoneInputView, PhoneInputRouter, PhoneInputBuilder.PhoneInputDependencies>(dependency) {

    @PhoneInputScope
    @Component(dependencies = [PhoneInputDependencies::class], modules = [AccountModule::class])
    interface PhoneInputComponent : ControllerConsumer<PhoneInputInteractor>

    /**
     * The parent supplies these: the host activity, the login repository and the subject that
     * login events are published on.
     */
    interface PhoneInputDependencies {
        fun activity(): HostActivity
        fun repo(): LoginRepository
        fun loginActionSubject(): PublishSubject<LoginEvent>
    }

    @Module
    class AccountModule(
        view: PhoneInputView,
        controller: PhoneInputInteractor
    ) : ViewHolder<PhoneInputView, PhoneInputInteractor>(view, controller) {

        /**
         * Because of the scope annotation, Dagger keeps one AccountService per component, and that
         * service wraps the view this module was given.
         */
        @Provides
        @PhoneInputScope
        fun provideAccountService(): AccountService {
            return AccountService(view = view)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class PhoneInputScope


    /**
     * Passing false keeps the inflated view detached from the parent. The cast fails at runtime if
     * the layout root is not a PhoneInputView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PhoneInputView {
        return inflater.inflate(
            R.layout.login_phone_input_layout,
            parentViewGroup,
            false
        ) as PhoneInputView
    }

    /**
     * The view and interactor created here are the same objects passed to AccountModule, so the
     * provided service and the returned router share them.
     */
    fun build(parentViewGroup: ViewGroup): PhoneInputRouter {
        val view = inflate2(parentViewGroup)
        val interactor = PhoneInputInteractor()

        val component = AccountComponent.builder()
            .setNetworkModule(dependency)
            .setAccountModule(AccountModule(view, interactor))
            .build()

        return PhoneInputRouter(view, interactor, component)
    }


}
