/*
 * Injects an ImageDialogInteractor from four providers: the presenter via PresenterInjector, then
 * the activity, dialog and config as direct field assignments. Providers are stored untouched and
 * read once per injectMembers call, so sharing between interactors depends on what is passed in.
 * The static inject methods are reused by TopImageComponent with its own DoubleCheck-backed
 * values.
 */
package app.top.image.inject;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.foundation.dialog.ImageDialog;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class TopImageMembersInjector implements MembersInjector<ImageDialogInteractor> {
    private final Provider<ImageDialogPresenter> modelProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<ImageDialog> dialogProvider;

    private final Provider<ImageDialogConfig> configProvider;

    public TopImageMembersInjector(Provider<ImageDialogPresenter> modelProvider,
                                   Provider<HostActivity> activityProvider,
                                   Provider<ImageDialog> dialogProvider,
                                   Provider<ImageDialogConfig> configProvider) {
        this.modelProvider = modelProvider;
        this.activityProvider = activityProvider;
        this.dialogProvider = dialogProvider;
        this.configProvider = configProvider;
    }

    /**
     * Forwards to the constructor, and the providers are not called until injection.
     */
    public static MembersInjector<ImageDialogInteractor> create(
            Provider<ImageDialogPresenter> modelProvider, Provider<HostActivity> activityProvider,
            Provider<ImageDialog> dialogProvider, Provider<ImageDialogConfig> configProvider) {
        return new TopImageMembersInjector(modelProvider, activityProvider, dialogProvider, configProvider);
    }

    @Override
    public void injectMembers(ImageDialogInteractor instance) {
        // The order matches TopImageComponent's injection. A throwing provider stops the sequence
        // with the earlier fields already assigned.
        PresenterInjector.setPresenter(instance, modelProvider.get());
        injectActivity(instance, activityProvider.get());
        injectDialog(instance, dialogProvider.get());
        injectConfig(instance, configProvider.get());
    }

    /**
     * The static setters perform no null check and overwrite any existing value, so a caller
     * passing null clears the field.
     */
    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.image.TopImageController.activity")
    public static void injectActivity(ImageDialogInteractor instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.image.TopImageController.config")
    public static void injectConfig(ImageDialogInteractor instance, ImageDialogConfig config) {
        instance.config = config;
    }

    @InjectedFieldSignature("com.lorvodex.top.ui.dialog.image.TopImageController.dialog")
    public static void injectDialog(ImageDialogInteractor instance, ImageDialog dialog) {
        instance.dialog = dialog;
    }
}
