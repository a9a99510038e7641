/*
 * Injects DevelopController2's presenter, activity and adapter: injectMembers pulls one value from
 * each of its three providers and assigns them in that order, while the static inject methods
 * write single fields so a component can reuse them with its own providers.
 */
package app.develop;

import app.core.controller.PresenterInjector;

/**
 * Standalone members injector for DevelopController2; DaggerDevelopComponent calls its static
 * inject methods directly instead of creating an instance.
 */
public final class DevelopControllerMembersInjector implements dagger.MembersInjector<DevelopController2> {
    /**
     * Held only for injectMembers; the static methods never touch these providers.
     */
    private final javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private final javax.inject.Provider<app.base.HostActivity> activityProvider;
    private final javax.inject.Provider<DevelopPresenter> controllerProvider;

    public DevelopControllerMembersInjector(javax.inject.Provider<DevelopPresenter> controllerProvider, javax.inject.Provider<app.base.HostActivity> activityProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<DevelopController2> create(javax.inject.Provider<DevelopPresenter> controllerProvider, javax.inject.Provider<app.base.HostActivity> activityProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider) {
        return new DevelopControllerMembersInjector(controllerProvider, activityProvider, adapterProvider);
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.top.debug.DevelopController.activity")
    public static void injectActivity(DevelopController2 developController, app.base.HostActivity activity) {
        // Plain field assignment with no null check, so the field must be visible to this package
        // and any value passed, including null, is stored as given.
        developController.activity = activity;
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.top.debug.DevelopController.adapter")
    public static void injectAdapter(DevelopController2 developController, com.drakeet.multitype.MultiTypeAdapter adapter) {
        developController.adapter = adapter;
    }

    @Override
    public void injectMembers(DevelopController2 developController) {
        // Each provider's get is called once per injection; whether repeated injections receive
        // the same object depends on the providers passed to create.
        PresenterInjector.setPresenter(developController, this.controllerProvider.get());
        injectActivity(developController, this.activityProvider.get());
        injectAdapter(developController, this.adapterProvider.get());
    }
}
