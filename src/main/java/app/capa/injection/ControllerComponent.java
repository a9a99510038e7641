/*
 * Dagger component that injects a SelectModeController with a presenter, a host activity and a
 * pager adapter, all drawn from one SelectModeModule. The builder needs both the module and a
 * Dependency before build succeeds; the Dependency is passed to initialize but is not read there.
 * Each provider is wrapped in DoubleCheck, so every controller injected by one component gets the
 * same three instances, each created on first use.
 */
package app.capa.injection;

import app.base.HostActivity;
import app.capa.injection.SelectModeBuilder.Dependency;
import app.capa.injection.SelectModeBuilder.SelectModeComponent;
import app.capa.injection.SelectModeBuilder.SelectModeModule;
import app.core.controller.PresenterInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ControllerComponent implements SelectModeComponent {
    private Provider<SelectModePresenter> presenterProvider;

    private Provider<HostActivity> activityProvider;

    private Provider<ModeSelectAdapter> pagerProvider;

    private ControllerComponent(SelectModeModule selectModeModuleParam,
                                Dependency componentParam) {
        initialize(selectModeModuleParam, componentParam);
    }

    public static ControllerComponentBuilder builder() {
        return new ControllerComponentBuilder();
    }

    private void initialize(final SelectModeModule selectModeModuleParam,
                            final Dependency componentParam) {
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(selectModeModuleParam));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(selectModeModuleParam));
        this.pagerProvider = DoubleCheck.provider(PagerAdapterFactory.create(selectModeModuleParam));
    }

    @Override
    public void inject(SelectModeController controller) {
        injectController(controller);
    }

    @CanIgnoreReturnValue
    private SelectModeController injectController(SelectModeController instance) {
        // The presenter is set through the shared PresenterInjector and the other two through
        // SelectModeControllerInjector's static setters, in this order.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        SelectModeControllerInjector.setActivity(instance, activityProvider.get());
        SelectModeControllerInjector.setPagerAdapter(instance, pagerProvider.get());
        return instance;
    }

    public static final class ControllerComponentBuilder {
        private SelectModeModule module;

        private Dependency component;

        private ControllerComponentBuilder() {
        }

        public SelectModeComponent build() {
            // Throws IllegalStateException naming the missing class when setModule or setComponent
            // was not called.
            Preconditions.checkBuilderRequirement(module, SelectModeModule.class);
            Preconditions.checkBuilderRequirement(component, Dependency.class);
            return new ControllerComponent(module, component);
        }

        public ControllerComponentBuilder setModule(SelectModeModule Module) {
            // A null module fails here with a NullPointerException, not later at build.
            this.module = Preconditions.checkNotNull(Module);
            return this;
        }

        public ControllerComponentBuilder setComponent(Dependency Component) {
            this.component = Preconditions.checkNotNull(Component);
            return this;
        }
    }
}
