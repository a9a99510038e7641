/*
 * Dagger component that wires a GrantPermissionController: the Builder collects both modules, the
 * constructor builds one memoizing provider each for the presenter and the activity, and inject
 * hands those values to the controller. Because the factories are wrapped in DoubleCheck, every
 * controller injected through one component instance gets the same presenter and activity objects.
 */
package app.capa.permission;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class PermissionComponent implements GrantPermissionBuilder.GrantPermissionComponent {
    private javax.inject.Provider<GrantPermissionPresenter> presenterProvider;

    private javax.inject.Provider<HostActivity> activityProvider;

    private PermissionComponent(GrantPermissionBuilder.ContextModule contextModuleParam,
                                GrantPermissionBuilder.PageModule pageModuleParam) {
        initialize(contextModuleParam, pageModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck makes each provider call its factory at most once and return the cached value
     * afterwards, so the module's provide methods run lazily on the first inject.
     */
    private void initialize(final GrantPermissionBuilder.ContextModule contextModuleParam,
                            final GrantPermissionBuilder.PageModule pageModuleParam) {
        this.presenterProvider = DoubleCheck.provider(PageFactory.create(contextModuleParam));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(contextModuleParam));
    }

    @CanIgnoreReturnValue
    private GrantPermissionController injectGrantPermissionController(
            GrantPermissionController instance) {
        // Same order as GrantPermissionMembersInjector: presenter first, then the activity field.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        GrantPermissionMembersInjector.injectActivity(instance, activityProvider.get());
        return instance;
    }

    @Override
    public void inject(GrantPermissionController controller) {
        injectGrantPermissionController(controller);
    }

    /**
     * Collects modules before build; it is reachable only through builder() because its
     * constructor is private.
     */
    public static final class Builder {
        private GrantPermissionBuilder.ContextModule contextModule;

        private GrantPermissionBuilder.PageModule pageModule;

        private Builder() {
        }

        /**
         * Fails with IllegalStateException if either module was never set; both setters already
         * reject null with NullPointerException.
         */
        public GrantPermissionBuilder.GrantPermissionComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, GrantPermissionBuilder.ContextModule.class);
            Preconditions.checkBuilderRequirement(pageModule, GrantPermissionBuilder.PageModule.class);
            return new PermissionComponent(contextModule, pageModule);
        }

        public Builder setContextModule(GrantPermissionBuilder.ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder setPageModule(GrantPermissionBuilder.PageModule pageModule) {
            this.pageModule = Preconditions.checkNotNull(pageModule);
            return this;
        }
    }
}
