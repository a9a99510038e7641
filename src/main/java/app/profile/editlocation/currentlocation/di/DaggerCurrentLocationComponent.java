/*
 * Builds a component that injects CurrentLocationItemController, taking a CurrentLocationModule
 * for the interactor and a CurrentLocationDependency for the activity and click subject. Callers
 * obtain a Builder, supply both parts and call build(). The constructor then wraps the interactor
 * factory once, so every later inject call on this component reuses one interactor instance.
 */
package app.profile.editlocation.currentlocation.di;

import app.core.controller.PresenterInjector;
import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder.CurrentLocationComponent;
import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder.CurrentLocationModule;
import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder.CurrentLocationDependency;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Only the interactor is scoped here; activity and click subject are fetched from CurrentLocationDependency
 * on each injection and are not cached.
 */
public final class DaggerCurrentLocationComponent implements CurrentLocationComponent {
    /**
     * Assigned once in initialize, which the constructor calls, and then only read by each
     * injection.
     */
    private Provider<CurrentLocationInteractor> interactorProvider;
    private final CurrentLocationDependency itemDependencies;

    public static final class Builder {
        private CurrentLocationModule currentLocationModule;
        private CurrentLocationDependency itemDependencies;

        private Builder() {
        }

        /**
         * Both setters must have run first; if either part is missing, checkBuilderRequirement
         * throws IllegalStateException and no component is made.
         */
        public CurrentLocationComponent build() {
            Preconditions.checkBuilderRequirement(this.currentLocationModule, CurrentLocationModule.class);
            Preconditions.checkBuilderRequirement(this.itemDependencies, CurrentLocationDependency.class);
            return new DaggerCurrentLocationComponent(this.currentLocationModule, this.itemDependencies);
        }

        public Builder currentLocationModule(CurrentLocationModule currentLocationModule) {
            // A null module is rejected here with NullPointerException; calling the setter again
            // replaces the earlier value.
            this.currentLocationModule = Preconditions.checkNotNull(currentLocationModule);
            return this;
        }

        public Builder itemDependencies(CurrentLocationDependency itemDependencies) {
            this.itemDependencies = Preconditions.checkNotNull(itemDependencies);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerCurrentLocationComponent(CurrentLocationModule currentLocationModule, CurrentLocationDependency itemDependencies) {
        // The dependency is kept for injection time, whereas the module is only needed to build
        // the interactor provider.
        this.itemDependencies = itemDependencies;
        initialize(currentLocationModule, itemDependencies);
    }

    private void initialize(CurrentLocationModule currentLocationModule, CurrentLocationDependency itemDependencies) {
        // DoubleCheck keeps the first interactor the module returns, so two controllers injected
        // by the same component get the same presenter instance.
        this.interactorProvider = DoubleCheck.provider(CurrentLocationInteractorFactory.create(currentLocationModule));
    }

    @CanIgnoreReturnValue
    private CurrentLocationItemController injectCurrentLocationItemController(CurrentLocationItemController currentLocationItemController) {
        PresenterInjector.setPresenter(currentLocationItemController, this.interactorProvider.get());
        // CurrentLocationDependency is called again on each bind; a null from it throws
        // NullPointerException with this message.
        CurrentLocationItemController_MembersInjector.injectActivity(currentLocationItemController, Preconditions.checkNotNull(this.itemDependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        CurrentLocationItemController_MembersInjector.injectClickSubject(currentLocationItemController, Preconditions.checkNotNull(this.itemDependencies.clickSubject(), "Cannot return null from a non-@Nullable component method"));
        return currentLocationItemController;
    }

    @Override
    public void inject(CurrentLocationItemController currentLocationItemController) {
        // Discards the controller the private helper returns; the injection happens in place on
        // the argument.
        injectCurrentLocationItemController(currentLocationItemController);
    }
}
