/*
 * Dagger component that wires DevelopController2: the builder collects the module and dependency,
 * the constructor wraps the three module-backed factories in caching providers, and inject then
 * fills the controller's presenter, activity and adapter from them. Because each provider is
 * memoized per component, activity() and every injected controller see the same HostActivity, and
 * repeated injections share one presenter and one adapter.
 */
package app.develop;

import app.core.controller.PresenterInjector;

import dagger.internal.Preconditions;

public final class DaggerDevelopComponent implements DevelopBuilder.DevelopComponent {
    /**
     * Set once in initialize during construction; each holds a DoubleCheck wrapper, so the first
     * get calls the module and later gets return that same object.
     */
    private javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private javax.inject.Provider<app.base.HostActivity> activityProvider;
    private javax.inject.Provider<DevelopPresenter> controllerProvider;

    public static final class DevelopComponentBuilder {
        private DevelopBuilder.DevelopModule developModule;
        private DevelopBuilder.DevelopDependency adapterModule;

        /**
         * Both setters must be called first; a missing one makes checkBuilderRequirement throw
         * IllegalStateException naming the absent class, so no half-built component is returned.
         */
        public DevelopBuilder.DevelopComponent build() {
            Preconditions.checkBuilderRequirement(this.developModule, DevelopBuilder.DevelopModule.class);
            Preconditions.checkBuilderRequirement(this.adapterModule, DevelopBuilder.DevelopDependency.class);
            return new DaggerDevelopComponent(this.developModule, this.adapterModule);
        }

        public DevelopComponentBuilder setAdapterModule(DevelopBuilder.DevelopDependency developDependency) {
            Preconditions.checkNotNull(developDependency);
            this.adapterModule = developDependency;
            return this;
        }

        public DevelopComponentBuilder setDevelopModule(DevelopBuilder.DevelopModule developModule) {
            Preconditions.checkNotNull(developModule);
            this.developModule = developModule;
            return this;
        }

        /**
         * Private so instances come only from builder().
         */
        private DevelopComponentBuilder() {
        }
    }

    public static DevelopComponentBuilder builder() {
        return new DevelopComponentBuilder();
    }

    // All providers come from the module; the dependency is only checked by the builder.
    private void initialize(DevelopBuilder.DevelopModule developModule, DevelopBuilder.DevelopDependency developDependency) {
        // Each provider is wrapped by dagger.internal.DoubleCheck.provider, so every get on the wrapper goes through that
        // wrapper instead of calling the module provider directly.
        this.controllerProvider = dagger.internal.DoubleCheck.provider(DevelopControllerProvider.create(developModule));
        this.activityProvider = dagger.internal.DoubleCheck.provider(ActivityProvider.create(developModule));
        this.adapterProvider = dagger.internal.DoubleCheck.provider(AdapterProvider.create(developModule));
    }

    @com.google.errorprone.annotations.CanIgnoreReturnValue
    private DevelopController2 injectDevelopController(DevelopController2 developController) {
        // Order is presenter, then activity, then adapter; each first get calls into
        // DevelopModule, so a module exception surfaces from whichever binding is reached first
        // and later members stay unset.
        PresenterInjector.setPresenter(developController, this.controllerProvider.get());
        DevelopControllerMembersInjector.injectActivity(developController, this.activityProvider.get());
        DevelopControllerMembersInjector.injectAdapter(developController, this.adapterProvider.get());
        return developController;
    }

    @Override
    public app.base.HostActivity activity() {
        return this.activityProvider.get();
    }

    @Override
    public void inject(DevelopController2 developController) {
        injectDevelopController(developController);
    }

    private DaggerDevelopComponent(DevelopBuilder.DevelopModule developModule, DevelopBuilder.DevelopDependency developDependency) {
        initialize(developModule, developDependency);
    }
}
