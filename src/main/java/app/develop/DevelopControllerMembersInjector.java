package app.develop;

import app.core.controller.PresenterInjector;

/**
 * Standalone members injector for DevelopController; DaggerDevelopComponent calls its static
 * inject methods directly instead of creating an instance.
 */
public final class DevelopControllerMembersInjector implements m.g_2<DevelopController> {
    private final q.b.c_2<l.h.a.h_2> adapterProvider;
    private final q.b.c_2<l.w.a.b.b> activityProvider;
    private final q.b.c_2<DevelopPresenter> controllerProvider;

    public DevelopControllerMembersInjector(q.b.c_2<DevelopPresenter> controllerProvider, q.b.c_2<l.w.a.b.b> activityProvider, q.b.c_2<l.h.a.h_2> adapterProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    public static m.g_2<DevelopController> create(q.b.c_2<DevelopPresenter> controllerProvider, q.b.c_2<l.w.a.b.b> activityProvider, q.b.c_2<l.h.a.h_2> adapterProvider) {
        return new DevelopControllerMembersInjector(controllerProvider, activityProvider, adapterProvider);
    }

    /**
     * The annotation string names the written field; keep it matching on rename.
     */
    @m.m.j_2("com.lorvodex.top.debug.DevelopController.activity")
    public static void injectActivity(DevelopController developController, l.w.a.b.b activity) {
        developController.activity = activity;
    }

    @m.m.j_2("com.lorvodex.top.debug.DevelopController.adapter")
    public static void injectAdapter(DevelopController developController, l.h.a.h_2 adapter) {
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
