/*
 * Sets the presenter, host activity and pager adapter on a SelectModeController from three
 * providers. injectMembers asks each provider for its value at injection time, so the providers'
 * own scoping decides whether instances are shared. The static setters write the controller's
 * fields directly, and ControllerComponent calls them without going through injectMembers.
 */
package app.capa.injection;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class SelectModeControllerInjector implements MembersInjector<SelectModeController> {
    private final Provider<SelectModePresenter> presenterProvider;

    private final Provider<HostActivity> activityProvider;

    private final Provider<ModeSelectAdapter> pagerProvider;

    public SelectModeControllerInjector(Provider<SelectModePresenter> presenterProvider,
                                        Provider<HostActivity> activityProvider, Provider<ModeSelectAdapter> pagerProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.pagerProvider = pagerProvider;
    }

    public static MembersInjector<SelectModeController> create(
            Provider<SelectModePresenter> presenterProvider, Provider<HostActivity> activityProvider,
            Provider<ModeSelectAdapter> pagerProvider) {
        return new SelectModeControllerInjector(presenterProvider, activityProvider, pagerProvider);
    }

    @Override
    public void injectMembers(SelectModeController instance) {
        PresenterInjector.setPresenter(instance, presenterProvider.get());
        setActivity(instance, activityProvider.get());
        setPagerAdapter(instance, pagerProvider.get());
    }

    /**
     * Writes the field directly with no null check; the annotation names the field this setter
     * fills.
     */
    @InjectedFieldSignature("com.lorvodex.capa.lib.mode.SelectModeController.activity")
    public static void setActivity(SelectModeController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.capa.lib.mode.SelectModeController.pagerAdapter")
    public static void setPagerAdapter(SelectModeController instance,
                                       ModeSelectAdapter pagerAdapter) {
        // Any adapter already on the controller is overwritten.
        instance.pagerAdapter = pagerAdapter;
    }
}
