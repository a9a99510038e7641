/*
 * Fills a PhoneLoginController from five providers given at construction: a presenter view, a
 * repository, a host activity, a login-event subject and a type string. injectMembers asks each
 * provider once per call in a fixed order and passes the results to the shared login-controller
 * setters, the presenter injector and injectType. No value is checked for null here, so whatever a
 * provider returns is assigned. LoginComponent also calls the static injectType to set the type
 * field.
 */
package app.inject.login;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import app.login.LoginEvent;
import app.login.LoginRepository;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ControllerMembersInjector implements MembersInjector<PhoneLoginController> {
    private final Provider<PhoneLoginView> serviceProvider;
    private final Provider<LoginRepository> carrierProvider;
    private final Provider<HostActivity> loggerProvider;
    private final Provider<io.reactivex.subjects.PublishSubject<LoginEvent>> eventProvider;
    private final Provider<String> typeProvider;

    public ControllerMembersInjector(Provider<PhoneLoginView> serviceProvider, Provider<LoginRepository> carrierProvider, Provider<HostActivity> loggerProvider, Provider<io.reactivex.subjects.PublishSubject<LoginEvent>> eventProvider, Provider<String> typeProvider) {
        this.serviceProvider = serviceProvider;
        this.carrierProvider = carrierProvider;
        this.loggerProvider = loggerProvider;
        this.eventProvider = eventProvider;
        this.typeProvider = typeProvider;
    }

    public static MembersInjector<PhoneLoginController> create(Provider<PhoneLoginView> serviceProvider, Provider<LoginRepository> carrierProvider, Provider<HostActivity> loggerProvider, Provider<io.reactivex.subjects.PublishSubject<LoginEvent>> eventProvider, Provider<String> typeProvider) {
        return new ControllerMembersInjector(serviceProvider, carrierProvider, loggerProvider, eventProvider, typeProvider);
    }

    /**
     * Writes the field directly without any check, so a null or empty type is stored as given.
     */
    @InjectedFieldSignature("com.lorvodex.login.sms.LoginSendSmsCodeController.type")
    public static void injectType(PhoneLoginController instance, String type) {
        instance.type = type;
    }

    @Override
    public void injectMembers(PhoneLoginController instance) {
        // A provider that does not cache returns a new object on each get(), so two controllers
        // injected by the same instance may receive different presenters.
        PresenterInjector.setPresenter(instance, this.serviceProvider.get());
        LoginControllerMembersInjector.setRepo(instance, this.carrierProvider.get());
        LoginControllerMembersInjector.setActivity(instance, this.loggerProvider.get());
        LoginControllerMembersInjector.setLoginActionSubject(instance, this.eventProvider.get());
        // The type goes last, after the four shared login-controller values.
        injectType(instance, this.typeProvider.get());
    }
}
