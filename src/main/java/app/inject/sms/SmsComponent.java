/*
 * Injects a OneAuthLoginController with a presenter, a repository, an activity and a login-action
 * subject. The Builder requires an SmsModule and a Dependency, and build() fails if either is
 * unset. The constructor keeps the Dependency and wraps the module's SmsService factory in a
 * caching provider. Each inject reuses that single cached service and fetches the other three
 * values from the Dependency again.
 */
package app.inject.sms;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmsComponent implements OneAuthLoginBuilder.OneAuthLoginComponent {
    /**
     * Assigned in initialize and memoized by DoubleCheck, so provideSmsService() on the module
     * succeeds at most once per component, and every injected controller shares that service.
     */
    private Provider<SmsService> stateProvider;
    private final OneAuthLoginBuilder.Dependency module;

    private SmsComponent(OneAuthLoginBuilder.SmsModule smsModule, OneAuthLoginBuilder.Dependency module) {
        this.module = module;
        initialize(smsModule, module);
    }

    public static Builder builder() {
        return new Builder();
    }


    private void initialize(final OneAuthLoginBuilder.SmsModule smsModule, final OneAuthLoginBuilder.Dependency module) {
        this.stateProvider = DoubleCheck.provider(SmsModuleProvider.create(smsModule));
    }

    @CanIgnoreReturnValue
    private OneAuthLoginController injectDependencies(OneAuthLoginController instance) {
        // The presenter is set first. A null from repo(), activity() or loginActionSubject() then
        // throws NullPointerException and leaves the controller partly filled.
        PresenterInjector.setPresenter(instance, this.stateProvider.get());
        LoginControllerMembersInjector.setRepo(instance, Preconditions.checkNotNull(this.module.repo(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(instance, Preconditions.checkNotNull(this.module.activity(), "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(instance, Preconditions.checkNotNull(this.module.loginActionSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(OneAuthLoginController controller) {
        injectDependencies(controller);
    }

    public static final class Builder {
        private OneAuthLoginBuilder.SmsModule smsModule;
        private OneAuthLoginBuilder.Dependency module;

        private Builder() {
        }

        public OneAuthLoginBuilder.OneAuthLoginComponent build() {
            // Each check throws IllegalStateException naming the class whose setter was skipped.
            Preconditions.checkBuilderRequirement(this.smsModule, OneAuthLoginBuilder.SmsModule.class);
            Preconditions.checkBuilderRequirement(this.module, OneAuthLoginBuilder.Dependency.class);
            return new SmsComponent(this.smsModule, this.module);
        }

        public Builder setSmsModule(OneAuthLoginBuilder.SmsModule module) {
            // Setters reject null at once, so build() only ever fails for a setter that was never
            // called.
            this.smsModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setModule(OneAuthLoginBuilder.Dependency module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
