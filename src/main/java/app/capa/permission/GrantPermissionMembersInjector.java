/*
 * Injects a GrantPermissionController from two providers: injectMembers pulls one presenter and
 * one activity and hands them over in that order.
 */
package app.capa.permission;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

public final class GrantPermissionMembersInjector implements MembersInjector<GrantPermissionController> {
    private final javax.inject.Provider<GrantPermissionPresenter> presenterProvider;

    private final javax.inject.Provider<HostActivity> activityProvider;

    public GrantPermissionMembersInjector(javax.inject.Provider<GrantPermissionPresenter> presenterProvider,
                                          javax.inject.Provider<HostActivity> activityProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
    }

    public static MembersInjector<GrantPermissionController> create(
            javax.inject.Provider<GrantPermissionPresenter> presenterProvider,
            javax.inject.Provider<HostActivity> activityProvider) {
        return new GrantPermissionMembersInjector(presenterProvider, activityProvider);
    }

    @Override
    public void injectMembers(GrantPermissionController instance) {
        // The presenter is passed to PresenterInjector rather than written to a field, and it is
        // fetched before the activity, so any provider side effects run in that order.
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        injectActivity(instance, activityProvider.get());
    }

    @InjectedFieldSignature("com.lorvodex.capa.lib.permission.GrantPermissionController.activity")
    public static void injectActivity(GrantPermissionController instance, HostActivity activity) {
        instance.activity = activity;
    }
}
