package app.develop;

import app.core.controller.PresenterInjector;

/**
 * Standalone members injector for DevelopController; DaggerDevelopComponent calls its static
 * inject methods directly instead of creating an instance.
 */
public final class DevelopControllerMembersInjector implements dagger.MembersInjector<DevelopController> {
    private final javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;
    private final javax.inject.Provider<l.w.a.b.b> activityProvider;
    private final javax.inject.Provider<DevelopPresenter> controllerProvider;

    public DevelopControllerMembersInjector(javax.inject.Provider<DevelopPresenter> controllerProvider, javax.inject.Provider<l.w.a.b.b> activityProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static dagger.MembersInjector<DevelopController> create(javax.inject.Provider<DevelopPresenter> controllerProvider, javax.inject.Provider<l.w.a.b.b> activityProvider, javax.inject.Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider) {
        return new DevelopControllerMembersInjector(controllerProvider, activityProvider, adapterProvider);
    }

    /**
     * The annotation string names the written field; keep it matching on rename.
     */
    @dagger.internal.InjectedFieldSignature("com.lorvodex.top.debug.DevelopController.activity")
    public static void injectActivity(DevelopController developController, l.w.a.b.b activity) {
        developController.activity = activity;
    }

    @dagger.internal.InjectedFieldSignature("com.lorvodex.top.debug.DevelopController.adapter")
    public static void injectAdapter(DevelopController developController, com.drakeet.multitype.MultiTypeAdapter adapter) {
        developController.adapter = adapter;
    }

    /**
     * Presenter, activity, adapter in that order, the same order DaggerDevelopComponent uses; each
     * call pulls fresh values from the providers.
     */
    @Override
    public void injectMembers(DevelopController developController) {
        PresenterInjector.setPresenter(developController, this.controllerProvider.get());
        injectActivity(developController, this.activityProvider.get());
        injectAdapter(developController, this.adapterProvider.get());
    }
}
