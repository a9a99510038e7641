/*
 * Writes three dependencies into a CurrentLocationItemController: the interactor as its presenter
 * through PresenterInjector, then the host activity and the click PublishSubject into its fields.
 * The static inject methods each assign one field and can be called on their own, as
 * DaggerCurrentLocationComponent does. injectMembers instead draws each value from the Provider
 * given at construction.
 */
package app.profile.editlocation.currentlocation.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import io.reactivex.subjects.PublishSubject;

public final class CurrentLocationItemController_MembersInjector implements MembersInjector<CurrentLocationItemController> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<PublishSubject<Object>> clickSubjectProvider;
    private final Provider<CurrentLocationInteractor> interactorProvider;

    /**
     * Only stores the providers; none of them is called until injectMembers runs.
     */
    public CurrentLocationItemController_MembersInjector(Provider<CurrentLocationInteractor> provider, Provider<HostActivity> provider2, Provider<PublishSubject<Object>> provider3) {
        this.interactorProvider = provider;
        this.activityProvider = provider2;
        this.clickSubjectProvider = provider3;
    }

    public static MembersInjector<CurrentLocationItemController> create(Provider<CurrentLocationInteractor> provider, Provider<HostActivity> provider2, Provider<PublishSubject<Object>> provider3) {
        return new CurrentLocationItemController_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.currentlocationitem.CurrentLocationItemController.activity")
    public static void injectActivity(CurrentLocationItemController currentLocationItemController, HostActivity hostActivity) {
        currentLocationItemController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.currentlocationitem.CurrentLocationItemController.clickSubject")
    public static void injectClickSubject(CurrentLocationItemController currentLocationItemController, PublishSubject<Object> subject) {
        currentLocationItemController.clickSubject = subject;
    }

    @Override
    public void injectMembers(CurrentLocationItemController currentLocationItemController) {
        // Every get() runs on each call, so whether two controllers share an interactor, activity
        // or subject depends on the providers. The presenter is set first, and a provider that
        // throws leaves the later fields unset.
        PresenterInjector.setPresenter(currentLocationItemController, this.interactorProvider.get());
        injectActivity(currentLocationItemController, this.activityProvider.get());
        injectClickSubject(currentLocationItemController, this.clickSubjectProvider.get());
    }
}
