/*
 * Builds the bind-phone page's injector from a dependency and a module, then fills a
 * BindPhoneController when inject is called. The builder needs both parts before build will
 * succeed. The component keeps the module's presenter behind a provider that creates it at most
 * once. On each inject it asks the dependency again for the repository, host activity and event
 * source.
 */
package app.login.bindphone;

import app.core.controller.PresenterInjector;
import app.login.LoginControllerMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component of the bind-phone page: the presenter once per component, the activity, repository and login events
 * from the login screen's dependency.
 */
public final class DaggerBindPhoneBuilder_BindPhoneComponent implements BindPhoneBuilder.BindPhoneComponent {
    private final BindPhoneBuilder.BindPhoneDependency dependency;
    private final Provider<BindPhonePresenter> presenterProvider;

    private DaggerBindPhoneBuilder_BindPhoneComponent(BindPhoneBuilder.BindPhoneDependency dependency, final BindPhoneBuilder.BindPhoneModule module) {
        this.dependency = dependency;
        // DoubleCheck makes module.providePresenter run only on the first get, and later injects
        // into other controllers receive that same presenter. A null from the module throws
        // NullPointerException at that first get, not when the component is constructed.
        this.presenterProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(module.providePresenter(),
                "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BindPhoneController controller) {
        PresenterInjector.setPresenter(controller, presenterProvider.get());
        // These three getters run on every inject, so the controller gets whatever the dependency
        // returns at that moment. A null return throws NullPointerException after the presenter
        // and any earlier members are already set.
        LoginControllerMembersInjector.setRepo(controller, Preconditions.checkNotNull(dependency.getLoginRepository(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setActivity(controller, Preconditions.checkNotNull(dependency.getHostActivity(),
                "Cannot return null from a non-@Nullable component method"));
        LoginControllerMembersInjector.setLoginActionSubject(controller, Preconditions.checkNotNull(dependency.getEvents(),
                "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private BindPhoneBuilder.BindPhoneDependency dependency;
        private BindPhoneBuilder.BindPhoneModule module;

        private Builder() {
        }

        public Builder bindPhoneDependency(BindPhoneBuilder.BindPhoneDependency dependency) {
            // A null dependency is rejected here at once rather than at build.
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public Builder bindPhoneModule(BindPhoneBuilder.BindPhoneModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public BindPhoneBuilder.BindPhoneComponent build() {
            // build throws IllegalStateException naming the class whose setter was never called.
            Preconditions.checkBuilderRequirement(dependency, BindPhoneBuilder.BindPhoneDependency.class);
            Preconditions.checkBuilderRequirement(module, BindPhoneBuilder.BindPhoneModule.class);
            return new DaggerBindPhoneBuilder_BindPhoneComponent(dependency, module);
        }
    }
}
