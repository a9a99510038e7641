/*
 * Wires the bind-number page. inject hands a controller the presenter, plus the repository,
 * activity and login event stream read from the dependency. DoubleCheck builds the module's
 * presenter on the first injection and gives the same one to every later injection through this
 * component. The builder refuses to build until both the dependency and the module are set.
 */
package login.bindphone.oneauth;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the page that binds this device's number: the presenter once per component, the activity, repository and login events
 * from the login screen's dependency.
 */
public final class DaggerBindPhoneOneAuthBuilder_BindPhoneOneAuthComponent implements BindPhoneOneAuthBuilder.BindPhoneOneAuthComponent {
    private final BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency dependency;
    private final Provider<BindPhoneOneAuthPresenter> presenterProvider;

    private DaggerBindPhoneOneAuthBuilder_BindPhoneOneAuthComponent(BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency dependency, final BindPhoneOneAuthBuilder.BindPhoneOneAuthModule module) {
        this.dependency = dependency;
        // The lambda defers providePresenter until the first get. If that call returns null,
        // checkNotNull throws NullPointerException with this message.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BindPhoneOneAuthController controller) {
        // The repository comes from getParentController, the activity from getActivity and the
        // events from getEventStream. Each is asked of the dependency on every inject. A null
        // throws at its own step, after the earlier fields are already set.
        PresenterInjector.setPresenter(controller, presenterProvider.get());
        LoginControllerMembersInjector.setRepo(controller, Preconditions.checkNotNull(dependency.getParentController(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(controller, Preconditions.checkNotNull(dependency.getActivity(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(controller, Preconditions.checkNotNull(dependency.getEventStream(),
                "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency dependency;
        private BindPhoneOneAuthBuilder.BindPhoneOneAuthModule module;

        private Builder() {
        }

        public Builder bindPhoneOneAuthDependency(BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency dependency) {
            // A null argument throws here at once, not later at build.
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public Builder bindPhoneOneAuthModule(BindPhoneOneAuthBuilder.BindPhoneOneAuthModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public BindPhoneOneAuthBuilder.BindPhoneOneAuthComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // its setter was never called.
            Preconditions.checkBuilderRequirement(dependency, BindPhoneOneAuthBuilder.BindPhoneOneAuthDependency.class);
            Preconditions.checkBuilderRequirement(module, BindPhoneOneAuthBuilder.BindPhoneOneAuthModule.class);
            return new DaggerBindPhoneOneAuthBuilder_BindPhoneOneAuthComponent(dependency, module);
        }
    }
}
