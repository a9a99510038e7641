package app.capa.videotemplate.crop.time.di;

import app.core.controller.PresenterInjector;

import l.m.c.a.CanIgnoreReturnValue;

import m.m.Preconditions;
import m.m.g_2;

import q.b.Provider;

/**
 * Component that fills a TimeCropController from a ParentDependency and a TimeCropModule. Both
 * must be given to the builder before build() is called.
 */
public final class TimeCropControllerComponent implements TimeCropBuilder.TimeCropComponent {
    private Provider<TimeCropViewHolder> timeCropProvider;
    private final TimeCropBuilder.ParentDependency module;

    public static final class Builder {
        private TimeCropBuilder.ParentDependency parentDependency;
        private TimeCropBuilder.TimeCropModule timeCropModule;

        private Builder() {
        }

        public TimeCropBuilder.TimeCropComponent build() {
            // build() throws if either part is missing, so injection never runs with a null module
            // or dependency.
            Preconditions.checkBuilderRequirement(this.timeCropModule, TimeCropBuilder.TimeCropModule.class);
            Preconditions.checkBuilderRequirement(this.parentDependency, TimeCropBuilder.ParentDependency.class);
            return new TimeCropControllerComponent(this.timeCropModule, this.parentDependency);
        }

        public Builder parentDependency(TimeCropBuilder.ParentDependency parentDependency) {
            this.parentDependency = Preconditions.b(parentDependency);
            return this;
        }

        public Builder timeCropModule(TimeCropBuilder.TimeCropModule timeCropModule) {
            this.timeCropModule = Preconditions.b(timeCropModule);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(TimeCropBuilder.TimeCropModule timeCropModule, TimeCropBuilder.ParentDependency parentDependency) {
        // Made once per component, and every bind takes its view holder through this provider.
        this.timeCropProvider = g_2.b(TimeCropTargetProvider.create(timeCropModule));
    }

    @CanIgnoreReturnValue
    private TimeCropController injectTimeCropController(TimeCropController timeCropController) {
        // The view holder is set as presenter first. Crop edit events pass through unchecked and
        // may be null. The slice subject and crop signal throw if null.
        PresenterInjector.setPresenter(timeCropController, this.timeCropProvider.get());
        TimeCropControllerMembersInjector.injectCropItemOpSubObject(timeCropController, this.module.getCropEditEvents());
        TimeCropControllerMembersInjector.injectTimePlaySubObject(timeCropController, Preconditions.checkNotNull(this.module.getSliceSubject(), "Cannot return null from a non-@Nullable component method"));
        TimeCropControllerMembersInjector.injectTimeCropOpSubObject(timeCropController, Preconditions.checkNotNull(this.module.getVideoCropSignal(), "Cannot return null from a non-@Nullable component method"));
        return timeCropController;
    }

    /**
     * The only public entry. It injects in place and ignores the returned controller.
     */
    @Override
    public void inject(TimeCropController timeCropController) {
        injectTimeCropController(timeCropController);
    }

    /**
     * The dependency is kept for later binds. The module is only used to build the view-holder
     * provider.
     */
    private TimeCropControllerComponent(TimeCropBuilder.TimeCropModule timeCropModule, TimeCropBuilder.ParentDependency parentDependency) {
        this.module = parentDependency;
        initialize(timeCropModule, parentDependency);
    }
}
