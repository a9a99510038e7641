/*
 * Builds the injector for CropBottomController from two required inputs, a crop-bottom module and
 * a dependency, which the nested Builder collects. On construction the component keeps the
 * dependency and turns the module's presenter method into a memoized provider. Each inject call
 * first sets the presenter through PresenterInjector. It then writes six fields through the static
 * setters of PicListControllerMembersInjector, taking the values from the dependency. Four of
 * those values are null-checked; the template and crop times are not.
 */
package app.capa.videotemplate.crop.list.di;

import app.core.controller.PresenterInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PicListControllerComponent implements PicListBuilder.CropBottomComponent {
    /**
     * Assigned once in initialize. Because DoubleCheck memoizes, providePresenter() runs at most
     * once per component and every injected controller receives the same presenter instance.
     */
    private Provider<CropBottomPresenter> activityProvider;
    private final PicListBuilder.CropBottomDependency module;

    public static final class Builder {
        private PicListBuilder.CropBottomModule cropBottomModule;
        private PicListBuilder.CropBottomDependency dependency;

        private Builder() {
        }

        public PicListBuilder.CropBottomComponent build() {
            // If either setter was never called, checkBuilderRequirement throws
            // IllegalStateException here, so a half-configured component is never created.
            Preconditions.checkBuilderRequirement(this.cropBottomModule, PicListBuilder.CropBottomModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, PicListBuilder.CropBottomDependency.class);
            return new PicListControllerComponent(this.cropBottomModule, this.dependency);
        }

        public Builder cropBottomModule(PicListBuilder.CropBottomModule cropBottomModule) {
            // A null argument fails at once with a NullPointerException, before build is reached.
            this.cropBottomModule = Preconditions.checkNotNull(cropBottomModule);
            return this;
        }

        public Builder dependency(PicListBuilder.CropBottomDependency cropBottomDependency) {
            this.dependency = Preconditions.checkNotNull(cropBottomDependency);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(PicListBuilder.CropBottomModule cropBottomModule, PicListBuilder.CropBottomDependency cropBottomDependency) {
        // The dependency argument is not used here; it is read later through the module field in
        // injectPicListController.
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(cropBottomModule));
    }

    @CanIgnoreReturnValue
    private CropBottomController injectPicListController(CropBottomController cropBottomController) {
        // The presenter goes in before the fields, and all controllers share the memoized instance
        // described above.
        PresenterInjector.setPresenter(cropBottomController, this.activityProvider.get());
        PicListControllerMembersInjector.injectActivity(cropBottomController, Preconditions.checkNotNull(this.module.getLifecycle(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectEditableVideo(cropBottomController, Preconditions.checkNotNull(this.module.getEditableVideo4(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectPreViewItemSubObject(cropBottomController, Preconditions.checkNotNull(this.module.getAreaSource(), "Cannot return null from a non-@Nullable component method"));
        // Unlike the neighbouring calls, getTemplate() is not wrapped in checkNotNull, so a null
        // template is stored as is; getCropTimes() below is handled the same way.
        PicListControllerMembersInjector.injectVideoTemplate(cropBottomController, this.module.getTemplate());
        PicListControllerMembersInjector.injectTimeBtnSubObject(cropBottomController, Preconditions.checkNotNull(this.module.cropButtonClicks(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectClipDurationList(cropBottomController, this.module.getCropTimes());
        return cropBottomController;
    }

    @Override
    public void inject(CropBottomController cropBottomController) {
        // Callers use this public entry point; the returned controller from the private helper is
        // discarded.
        injectPicListController(cropBottomController);
    }

    private PicListControllerComponent(PicListBuilder.CropBottomModule cropBottomModule, PicListBuilder.CropBottomDependency cropBottomDependency) {
        this.module = cropBottomDependency;
        initialize(cropBottomModule, cropBottomDependency);
    }
}
