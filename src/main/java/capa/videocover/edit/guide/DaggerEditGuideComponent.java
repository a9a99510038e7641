package capa.videocover.edit.guide;

import app.core.controller.PresenterInjector;
import l.m.c.a.CanIgnoreReturnValue;
import m.m.DoubleCheck;
import m.m.Preconditions;
import q.b.Provider;

/**
 * Component for the edit guide screen: the presenter comes from the module, and the activity and
 * guide action come from the dependencies object on every injection.
 */
public final class DaggerEditGuideComponent implements EditGuideBuilder.EditGuideComponent {
    private final EditGuideBuilder.EditGuideDependencies dependencies;

    private Provider<EditGuidePresenter> presenterProvider;

    private void initialize(final EditGuideBuilder.EditGuideModule2 editGuideModule, final EditGuideBuilder.EditGuideDependencies editGuideDependencies) {
        // DoubleCheck caches the first presenter, so the controller gets the same presenter on
        // every injection of this component.
        this.presenterProvider = DoubleCheck.provider(EditGuidePresenterProvider.create(editGuideModule));
    }

    @CanIgnoreReturnValue
    private EditGuideController injectControllerMembers(EditGuideController instance) {
        // The presenter is set before the activity and guide action; every value is fetched fresh
        // from the dependencies on each call except the cached presenter.
        PresenterInjector.setPresenter(instance, this.presenterProvider.get());
        // A null from getActivity fails here with a NullPointerException, before the guide action
        // is injected.
        EditGuideControllerInjector.injectActivity(instance, Preconditions.checkNotNull(this.dependencies.getActivity(), "Cannot return null from a non-@Nullable component method"));
        EditGuideControllerInjector.injectGuideAction(instance, Preconditions.checkNotNull(this.dependencies.getGuideAction(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @CanIgnoreReturnValue
    private EditGuidePresenter injectPresenterMembers(EditGuidePresenter instance) {
        // Only the guide action is injected into the presenter; it is the same dependency call the
        // controller uses.
        EditGuidePresenterInjector.injectGuideAction(instance, Preconditions.checkNotNull(this.dependencies.getGuideAction(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private DaggerEditGuideComponent(EditGuideBuilder.EditGuideModule2 editGuideModule, EditGuideBuilder.EditGuideDependencies editGuideDependencies) {
        this.dependencies = editGuideDependencies;
        initialize(editGuideModule, editGuideDependencies);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(EditGuidePresenter presenter) {
        injectPresenterMembers(presenter);
    }

    @Override
    public void inject(EditGuideController controller) {
        injectControllerMembers(controller);
    }

    public static final class Builder {
        private EditGuideBuilder.EditGuideDependencies dependencies;

        private EditGuideBuilder.EditGuideModule2 module;

        private Builder() {
        }

        public EditGuideBuilder.EditGuideComponent build() {
            // Both module and dependencies must be set; a missing one throws IllegalStateException
            // naming its class.
            Preconditions.checkBuilderRequirement(module, EditGuideBuilder.EditGuideModule2.class);
            Preconditions.checkBuilderRequirement(dependencies, EditGuideBuilder.EditGuideDependencies.class);
            return new DaggerEditGuideComponent(module, dependencies);
        }

        public Builder module(EditGuideBuilder.EditGuideModule2 editGuideModule) {
            // Null is rejected when set, so build only needs to check that each setter was called.
            this.module = Preconditions.checkNotNull(editGuideModule);
            return this;
        }

        public Builder dependencies(EditGuideBuilder.EditGuideDependencies editGuideDependencies) {
            this.dependencies = Preconditions.checkNotNull(editGuideDependencies);
            return this;
        }
    }
}
