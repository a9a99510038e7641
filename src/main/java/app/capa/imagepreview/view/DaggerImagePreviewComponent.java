/*
 * Wires the image post preview controller. The builder collects two modules, and the constructor
 * turns three module methods into memoizing providers. inject then assigns the presenter, adapter
 * and activity to a controller. initialize runs once per component instance, so every controller
 * injected through one component receives the same three objects.
 */
package app.capa.imagepreview.view;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component for the image preview screen: builds cached providers once and injects them into
 * controllers passed to inject.
 */
public final class DaggerImagePreviewComponent implements ImagePostPreviewBuilder.ImagePostPreviewComponent {
    /**
     * Cached after the first get(), so the presenter from the module is created once per component
     * and shared by every injected controller.
     */
    private Provider<ImagePreviewPresenter> controllerProvider;
    private Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private Provider<HostActivity> activityProvider;

    private DaggerImagePreviewComponent(ImagePostPreviewBuilder.ImagePostPreviewModule activityModuleParam,
            ImagePostPreviewBuilder.Dependency adapterModuleParam) {
        // The providers are built here, but DoubleCheck calls each underlying factory only on its
        // first get(), which happens on the first inject.
        initialize(activityModuleParam, adapterModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImagePostPreviewBuilder.ImagePostPreviewModule activityModuleParam,
            final ImagePostPreviewBuilder.Dependency adapterModuleParam) {

        // DoubleCheck makes each module method run at most once. Without it, every inject would
        // call the module again and each controller could get a different presenter.
        this.controllerProvider = DoubleCheck.provider(ImageControllerFactory.create(activityModuleParam));
        this.adapterProvider = DoubleCheck.provider(ImageAdapterFactory.create(activityModuleParam));
        this.activityProvider = DoubleCheck.provider(ImageActivityFactory.create(activityModuleParam));
    }

    @CanIgnoreReturnValue
    private ImagePostPreviewController injectPostPreview(ImagePostPreviewController instance) {
        // Fields are set in the order presenter, adapter, activity. If a module method returns
        // null on first use, the NullPointerException from its factory leaves the fields set
        // before it already assigned.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        ImagePreviewMembersInjector.injectAdapter(instance, adapterProvider.get());
        ImagePreviewMembersInjector.injectActivity(instance, activityProvider.get());
        return instance;
    }

    @Override
    public void inject(ImagePostPreviewController capaImagePostPreviewController) {
        // The returned instance is dropped; the controller passed in is changed in place.
        injectPostPreview(capaImagePostPreviewController);
    }

    public static final class Builder {
        private ImagePostPreviewBuilder.ImagePostPreviewModule activityModule;

        private ImagePostPreviewBuilder.Dependency adapterModule;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if either module was never set, so both setters must be
         * called before build, in either order.
         */
        public ImagePostPreviewBuilder.ImagePostPreviewComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ImagePostPreviewBuilder.ImagePostPreviewModule.class);
            Preconditions.checkBuilderRequirement(adapterModule, ImagePostPreviewBuilder.Dependency.class);
            return new DaggerImagePreviewComponent(activityModule, adapterModule);
        }

        public Builder activityModule(ImagePostPreviewBuilder.ImagePostPreviewModule activityModule) {
            // Rejects null at once with NullPointerException, so a null module fails here rather
            // than at build or inject.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder adapterModule(ImagePostPreviewBuilder.Dependency adapterModule) {
            this.adapterModule = Preconditions.checkNotNull(adapterModule);
            return this;
        }
    }
}
