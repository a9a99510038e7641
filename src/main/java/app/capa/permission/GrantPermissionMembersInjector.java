package app.capa.permission;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import m.MembersInjector;
import m.m.InjectedFieldSignature;

/**
 * Sets the presenter and activity on a controller that already exists, for callers that do not go
 * through PermissionComponent.
 */
public final class GrantPermissionMembersInjector implements MembersInjector<GrantPermissionController> {
    private final q.b.Provider<GrantPermissionPresenter> presenterProvider;

    private final q.b.Provider<HostActivity> activityProvider;

    public GrantPermissionMembersInjector(q.b.Provider<GrantPermissionPresenter> presenterProvider,
                                          q.b.Provider<HostActivity> activityProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<GrantPermissionController> create(
            q.b.Provider<GrantPermissionPresenter> presenterProvider,
            q.b.Provider<HostActivity> activityProvider) {
        return new GrantPermissionMembersInjector(presenterProvider, activityProvider);
    }

    @Override
    public void injectMembers(GrantPermissionController instance) {
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        injectActivity(instance, activityProvider.get());
    }

    /**
     * The annotation names the field that is written; keep it in step if the field is renamed.
     */
    @InjectedFieldSignature("com.lorvodex.capa.lib.permission.GrantPermissionController.activity")
    public static void injectActivity(GrantPermissionController instance, HostActivity activity) {
        instance.activity = activity;
    }
}
