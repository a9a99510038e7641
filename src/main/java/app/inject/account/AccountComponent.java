/*
 * Injects a PhoneInputInteractor with a presenter, a repository, an activity and a login-action
 * subject. The Builder collects an AccountModule and a PhoneInputDependencies, refuses to build if
 * either is missing, and hands both to the private constructor. That constructor wraps the
 * module's AccountService factory in a caching provider. Each inject call then reuses that one
 * cached service and fetches the other three values from the dependencies object again.
 */
package app.inject.account;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountComponent implements PhoneInputBuilder.PhoneInputComponent {
    /**
     * Assigned once in initialize. DoubleCheck makes the first get() call the module and every
     * later get() on this component return that same AccountService.
     */
    private Provider<AccountService> stateProvider;
    private final PhoneInputBuilder.PhoneInputDependencies module;

    private AccountComponent(PhoneInputBuilder.AccountModule accountModule, PhoneInputBuilder.PhoneInputDependencies module) {
        // The dependencies are kept because every inject call reads from them, while the module is
        // only needed once to build the provider.
        this.module = module;
        initialize(accountModule, module);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final PhoneInputBuilder.AccountModule accountModule, final PhoneInputBuilder.PhoneInputDependencies module) {
        this.stateProvider = DoubleCheck.provider(AccountModuleProvider.create(accountModule));
    }

    @CanIgnoreReturnValue
    private PhoneInputInteractor injectDependencies(PhoneInputInteractor instance) {
        // The presenter is set before the three checked values. If any dependency getter returns
        // null, a NullPointerException with the message below is thrown, and the instance is left
        // with only part of its fields set.
        PresenterInjector.setPresenter(instance, this.stateProvider.get());
        LoginControllerMembersInjector.setRepo(instance, Preconditions.checkNotNull(this.module.repo(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(instance, Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(instance, Preconditions.checkNotNull(this.module.loginActionSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(PhoneInputInteractor controller) {
        injectDependencies(controller);
    }

    public static final class Builder {
        private PhoneInputBuilder.AccountModule accountModule;
        private PhoneInputBuilder.PhoneInputDependencies networkModule;

        private Builder() {
        }

        public PhoneInputBuilder.PhoneInputComponent build() {
            // Either check throws IllegalStateException naming the missing class if its setter was
            // never called, so no component is built around a null module.
            Preconditions.checkBuilderRequirement(this.accountModule, PhoneInputBuilder.AccountModule.class);
            Preconditions.checkBuilderRequirement(this.networkModule, PhoneInputBuilder.PhoneInputDependencies.class);
            return new AccountComponent(this.accountModule, this.networkModule);
        }

        public Builder setAccountModule(PhoneInputBuilder.AccountModule accountModule) {
            // Null is rejected here at once with NullPointerException rather than later in
            // build().
            this.accountModule = Preconditions.checkNotNull(accountModule);
            return this;
        }

        public Builder setNetworkModule(PhoneInputBuilder.PhoneInputDependencies module) {
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
