/*
 * Sets the presenter, adapter and activity on an ImagePostPreviewController from three providers.
 * The static injectAdapter and injectActivity write the controller's fields directly, and
 * DaggerImagePreviewComponent also calls them with values from its own memoized providers.
 * injectMembers performs the same three steps in the same order, using the providers given at
 * construction.
 */
package app.capa.imagepreview.view;

import app.core.controller.PresenterInjector;
import app.base.HostActivity;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class ImagePreviewMembersInjector implements MembersInjector<ImagePostPreviewController> {
    private final Provider<ImagePreviewPresenter> controllerProvider;

    private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

    private final Provider<HostActivity> activityProvider;

    /**
     * Providers are stored, not called, so nothing is fetched until injectMembers runs.
     */
    public ImagePreviewMembersInjector(Provider<ImagePreviewPresenter> controllerProvider,
            Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider, Provider<HostActivity> activityProvider) {
        this.controllerProvider = controllerProvider;
        this.adapterProvider = adapterProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<ImagePostPreviewController> create(
            Provider<ImagePreviewPresenter> controllerProvider, Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
            Provider<HostActivity> activityProvider) {
        return new ImagePreviewMembersInjector(controllerProvider, adapterProvider, activityProvider);
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewController.activity")
    public static void injectActivity(ImagePostPreviewController instance, HostActivity activity) {
        // No null check here: a null activity is stored as given.
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.top.feat.image.preview.CapaImagePostPreviewController.adapter")
    public static void injectAdapter(ImagePostPreviewController instance, com.drakeet.multitype.MultiTypeAdapter adapter) {
        instance.adapter = adapter;
    }

    @Override
    public void injectMembers(ImagePostPreviewController instance) {
        // Each call asks every provider again; whether the same objects come back depends on the
        // providers passed in. For example, DoubleCheck-wrapped ones return one instance each.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        injectAdapter(instance, adapterProvider.get());
        injectActivity(instance, activityProvider.get());
    }
}
