package app.develop;

import app.core.controller.PresenterInjector;

import m.m.q_2;

/**
 * Component that wires the develop screen's controller from its module; providers are created once
 * in the constructor.
 */
public final class DaggerDevelopComponent implements Builder.DevelopComponent {
    private q.b.c_2<l.h.a.h_2> adapterProvider;
    private q.b.c_2<l.w.a.b.b> activityProvider;
    private q.b.c_2<DevelopPresenter> controllerProvider;

    public static final class DevelopComponentBuilder {
        private Builder.DevelopModule developModule;
        private Builder.DevelopDependency adapterModule;

        /**
         * Both modules must be set before build; a missing one fails here rather than at first
         * use.
         */
        public Builder.DevelopComponent build() {
            q_2.a(this.developModule, Builder.DevelopModule.class);
            q_2.a(this.adapterModule, Builder.DevelopDependency.class);
            return new DaggerDevelopComponent(this.developModule, this.adapterModule);
        }

        /**
         * Rejects a null dependency as soon as it is set.
         */
        public DevelopComponentBuilder setAdapterModule(Builder.DevelopDependency developDependency) {
            q_2.b(developDependency);
            this.adapterModule = developDependency;
            return this;
        }

        public DevelopComponentBuilder setDevelopModule(Builder.DevelopModule developModule) {
            q_2.b(developModule);
            this.developModule = developModule;
            return this;
        }

        private DevelopComponentBuilder() {
        }
    }

    public static DevelopComponentBuilder builder() {
        return new DevelopComponentBuilder();
    }

    // All providers come from the module; the dependency is only checked by the builder.
    private void initialize(Builder.DevelopModule developModule, Builder.DevelopDependency developDependency) {
        // Each provider is wrapped by m.m.g_2.b, so every get on the wrapper goes through that
        // wrapper instead of calling the module provider directly.
        this.controllerProvider = m.m.g_2.b(DevelopControllerProvider.create(developModule));
        this.activityProvider = m.m.g_2.b(ActivityProvider.create(developModule));
        this.adapterProvider = m.m.g_2.b(AdapterProvider.create(developModule));
    }

    /**
     * Presenter is set before activity and adapter; a throwing provider leaves later fields unset.
     */
    @l.m.c.a.a
    private DevelopController injectDevelopController(DevelopController developController) {
        PresenterInjector.setPresenter(developController, this.controllerProvider.get());
        DevelopControllerMembersInjector.injectActivity(developController, this.activityProvider.get());
        DevelopControllerMembersInjector.injectAdapter(developController, this.adapterProvider.get());
        return developController;
    }

    /**
     * Exposes the same activity provider used for injection, so it returns whatever the wrapped
     * provider returns.
     */
    @Override
    public l.w.a.b.b activity() {
        return this.activityProvider.get();
    }

    @Override
    public void injectMembers(DevelopController developController) {
        injectDevelopController(developController);
    }

    /**
     * Private so that instances come only from the builder, which has already checked both
     * modules.
     */
    private DaggerDevelopComponent(Builder.DevelopModule developModule, Builder.DevelopDependency developDependency) {
        initialize(developModule, developDependency);
    }
}
