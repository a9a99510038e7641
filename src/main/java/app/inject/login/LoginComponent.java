/*
 * Injects a PhoneLoginController with a presenter view, a type string and three values taken from
 * a Dependency object. The Builder requires a SendSmsCodeModule and a Dependency. The constructor
 * saves the Dependency and builds two caching providers from the module, one for the view and one
 * for the type. On each inject the cached view and type are reused, while the repository, activity
 * and action subject are fetched from the Dependency again and checked for null.
 */
package app.inject.login;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginComponent implements SendSmsCodeBuilder.SendSmsCodeComponent {
    /**
     * Both providers are built once in initialize and memoize their value, so createRouter() and
     * getType() on the module succeed at most once per component, however many controllers are
     * injected.
     */
    private Provider<PhoneLoginView> tokenProvider;
    private Provider<String> typeProvider;
    private final SendSmsCodeBuilder.Dependency module;

    private LoginComponent(SendSmsCodeBuilder.SendSmsCodeModule loginModule, SendSmsCodeBuilder.Dependency module) {
        this.module = module;
        initialize(loginModule, module);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final SendSmsCodeBuilder.SendSmsCodeModule loginModule, final SendSmsCodeBuilder.Dependency module) {
        this.tokenProvider = DoubleCheck.provider(LoginModuleProvider.create(loginModule));
        this.typeProvider = DoubleCheck.provider(StringModuleProvider.create(loginModule));
    }

    @CanIgnoreReturnValue
    private PhoneLoginController injectDependencies(PhoneLoginController instance) {
        PresenterInjector.setPresenter(instance, this.tokenProvider.get());
        // getParentListener feeds the repository setter and getEventBus feeds the activity setter.
        // A null from any of the three getters throws NullPointerException after the presenter has
        // already been set.
        LoginControllerMembersInjector.setRepo(instance, Preconditions.checkNotNull(this.module.getParentListener(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(instance, Preconditions.checkNotNull(this.module.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(instance, Preconditions.checkNotNull(this.module.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
        // The type is set last, through the static setter shared with ControllerMembersInjector.
        ControllerMembersInjector.injectType(instance, this.typeProvider.get());
        return instance;
    }

    @Override
    public void inject(PhoneLoginController controller) {
        injectDependencies(controller);
    }

    public static final class Builder {
        private SendSmsCodeBuilder.SendSmsCodeModule loginModule;
        private SendSmsCodeBuilder.Dependency stringModule;

        private Builder() {
        }

        public SendSmsCodeBuilder.SendSmsCodeComponent build() {
            Preconditions.checkBuilderRequirement(this.loginModule, SendSmsCodeBuilder.SendSmsCodeModule.class);
            // The Dependency is held in the field named stringModule. build() throws
            // IllegalStateException if either field is still null.
            Preconditions.checkBuilderRequirement(this.stringModule, SendSmsCodeBuilder.Dependency.class);
            return new LoginComponent(this.loginModule, this.stringModule);
        }

        public Builder setLoginModule(SendSmsCodeBuilder.SendSmsCodeModule module) {
            this.loginModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setStringModule(SendSmsCodeBuilder.Dependency module) {
            this.stringModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
