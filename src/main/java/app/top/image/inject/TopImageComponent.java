/*
 * Builds the dependencies for an ImageDialogInteractor and injects them. The Builder demands both
 * an ImageDialogModule and a Dependency before build. initialize then wraps the module's
 * presenter, activity, dialog and config factories in DoubleCheck providers, so each value is made
 * once per component and the same objects go to every interactor injected. injectMembers sets the
 * presenter through PresenterInjector, then the activity, dialog and config fields.
 */
package app.top.image.inject;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.foundation.dialog.ImageDialog;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopImageComponent implements ImageDialogBuilder.ImageDialogComponent {
    private Provider<ImageDialogPresenter> modelProvider;

    private Provider<HostActivity> activityProvider;

    private Provider<ImageDialog> dialogProvider;

    private Provider<ImageDialogConfig> configProvider;

    private TopImageComponent(ImageDialogBuilder.ImageDialogModule topImageModule, ImageDialogBuilder.Dependency dataModule) {

        initialize(topImageModule, dataModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each DoubleCheck defers its module call until the first get(), so a module method that
     * returns null throws at the first injection, not at build. Later gets reuse the first result.
     */
    private void initialize(final ImageDialogBuilder.ImageDialogModule topImageModule, final ImageDialogBuilder.Dependency dataModule) {
        this.modelProvider = DoubleCheck.provider(ModelFactory.create(topImageModule));
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(topImageModule));
        this.dialogProvider = DoubleCheck.provider(DialogFactory.create(topImageModule));
        this.configProvider = DoubleCheck.provider(ConfigFactory.create(topImageModule));
    }

    @Override
    public void injectMembers(ImageDialogInteractor controller) {
        injectTopImageController(controller);
    }

    @CanIgnoreReturnValue
    private ImageDialogInteractor injectTopImageController(ImageDialogInteractor instance) {
        // Assignments happen in order, so a NullPointerException from a later provider leaves the
        // presenter and any earlier fields already set on the interactor.
        PresenterInjector.setPresenter(instance, modelProvider.get());
        TopImageMembersInjector.injectActivity(instance, activityProvider.get());
        TopImageMembersInjector.injectDialog(instance, dialogProvider.get());
        TopImageMembersInjector.injectConfig(instance, configProvider.get());
        return instance;
    }

    public static final class Builder {
        private ImageDialogBuilder.ImageDialogModule topImageModule;

        private ImageDialogBuilder.Dependency dataModule;

        private Builder() {
        }

        public ImageDialogBuilder.ImageDialogComponent build() {
            // Throws IllegalStateException if either setter was never called. The setters
            // themselves reject null with NullPointerException.
            Preconditions.checkBuilderRequirement(topImageModule, ImageDialogBuilder.ImageDialogModule.class);
            Preconditions.checkBuilderRequirement(dataModule, ImageDialogBuilder.Dependency.class);
            return new TopImageComponent(topImageModule, dataModule);
        }

        public Builder topImageModule(ImageDialogBuilder.ImageDialogModule topImageModule) {
            this.topImageModule = Preconditions.checkNotNull(topImageModule);
            return this;
        }

        public Builder dataModule(ImageDialogBuilder.Dependency dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }
    }
}
