package app.capa.videotemplate.crop.list.di;

import app.core.controller.PresenterInjector;

import l.m.c.a.CanIgnoreReturnValue;

import m.m.Preconditions;
import m.m.g_2;

import q.b.Provider;

/**
 * Component that fills a CropBottomController's fields from one CropBottomDependency and one
 * CropBottomModule. Both must be given to the builder before build() is called.
 */
public final class PicListControllerComponent implements CropBottomBuilder.CropBottomComponent {
    private Provider<CropBottomPresenter> activityProvider;
    private final CropBottomBuilder.CropBottomDependency module;

    public static final class Builder {
        private CropBottomBuilder.CropBottomModule cropBottomModule;
        private CropBottomBuilder.CropBottomDependency dependency;

        private Builder() {
        }

        public CropBottomBuilder.CropBottomComponent build() {
            // build() throws if either part was never set, so a component never exists half-wired.
            Preconditions.checkBuilderRequirement(this.cropBottomModule, CropBottomBuilder.CropBottomModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, CropBottomBuilder.CropBottomDependency.class);
            return new PicListControllerComponent(this.cropBottomModule, this.dependency);
        }

        public Builder cropBottomModule(CropBottomBuilder.CropBottomModule cropBottomModule) {
            this.cropBottomModule = Preconditions.b(cropBottomModule);
            return this;
        }

        public Builder dependency(CropBottomBuilder.CropBottomDependency cropBottomDependency) {
            this.dependency = Preconditions.b(cropBottomDependency);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(CropBottomBuilder.CropBottomModule cropBottomModule, CropBottomBuilder.CropBottomDependency cropBottomDependency) {
        // This provider is made once per component, and every later bind gets its presenter
        // through it.
        this.activityProvider = g_2.b(ActivityProvider.create(cropBottomModule));
    }

    @CanIgnoreReturnValue
    private CropBottomController injectPicListController(CropBottomController cropBottomController) {
        // The presenter is set before any field. Lifecycle, editable video, area source and crop
        // clicks are null-checked and throw if the dependency returns null. Template and crop
        // times pass through unchecked, so they may arrive as null.
        PresenterInjector.setPresenter(cropBottomController, this.activityProvider.get());
        PicListControllerMembersInjector.injectActivity(cropBottomController, Preconditions.checkNotNull(this.module.getLifecycle(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectEditableVideo(cropBottomController, Preconditions.checkNotNull(this.module.getEditableVideo(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectPreViewItemSubObject(cropBottomController, Preconditions.checkNotNull(this.module.getAreaSource(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectVideoTemplate(cropBottomController, this.module.getTemplate());
        PicListControllerMembersInjector.injectTimeBtnSubObject(cropBottomController, Preconditions.checkNotNull(this.module.cropButtonClicks(), "Cannot return null from a non-@Nullable component method"));
        PicListControllerMembersInjector.injectClipDurationList(cropBottomController, this.module.getCropTimes());
        return cropBottomController;
    }

    /**
     * This is the only public entry. It injects into the given controller in place and drops the
     * returned reference.
     */
    @Override
    public void inject(CropBottomController cropBottomController) {
        injectPicListController(cropBottomController);
    }

    /**
     * The dependency is kept for every later bind. The module is used only to build the presenter
     * provider.
     */
    private PicListControllerComponent(CropBottomBuilder.CropBottomModule cropBottomModule, CropBottomBuilder.CropBottomDependency cropBottomDependency) {
        this.module = cropBottomDependency;
        initialize(cropBottomModule, cropBottomDependency);
    }
}
