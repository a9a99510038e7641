/*
 * Wires the welcome page. inject gives a controller its presenter and the repository, activity and
 * login event stream taken from the dependency. DoubleCheck builds the module's presenter on the
 * first injection and gives the same one to every later injection through this component. Both the
 * dependency and the module must be set on the builder before build.
 */
package login.wechat;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the welcome page: the presenter once per component, the activity, repository and
 * login events from the login screen's dependency.
 */
public final class DaggerWeChatLoginBuilder_WeChatLoginComponent implements WeChatLoginBuilder.WeChatLoginComponent {
    private final WeChatLoginBuilder.WeChatLoginDependency dependency;
    private final Provider<WeChatLoginPresenter> presenterProvider;

    private DaggerWeChatLoginBuilder_WeChatLoginComponent(WeChatLoginBuilder.WeChatLoginDependency dependency,
                                                          final WeChatLoginBuilder.WeChatLoginModule module) {
        this.dependency = dependency;
        // providePresenter runs only on the first get. If it returns null, checkNotNull throws
        // NullPointerException with this message instead of storing the null.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WeChatLoginController controller) {
        PresenterInjector.setPresenter(controller, presenterProvider.get());
        // The repository comes from repository(), the activity from context() and the events from
        // loginEvents(). Each is asked of the dependency on every inject. A null throws at its own
        // step, after the earlier fields are already set.
        LoginControllerMembersInjector.setRepo(controller, Preconditions.checkNotNull(dependency.repository(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(controller, Preconditions.checkNotNull(dependency.context(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(controller, Preconditions.checkNotNull(dependency.loginEvents(),
                "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private WeChatLoginBuilder.WeChatLoginDependency dependency;
        private WeChatLoginBuilder.WeChatLoginModule module;

        private Builder() {
        }

        public Builder weChatLoginDependency(WeChatLoginBuilder.WeChatLoginDependency dependency) {
            // A null argument throws here at once, not later at build.
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public Builder weChatLoginModule(WeChatLoginBuilder.WeChatLoginModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public WeChatLoginBuilder.WeChatLoginComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing type when
            // its setter was never called.
            Preconditions.checkBuilderRequirement(dependency, WeChatLoginBuilder.WeChatLoginDependency.class);
            Preconditions.checkBuilderRequirement(module, WeChatLoginBuilder.WeChatLoginModule.class);
            return new DaggerWeChatLoginBuilder_WeChatLoginComponent(dependency, module);
        }
    }
}
