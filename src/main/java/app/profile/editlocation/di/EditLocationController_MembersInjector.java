/*
 * Fills an EditLocationController with its presenter, host activity and ProfileUpdater. The static
 * inject methods each assign one field, and DaggerEditLocationComponent calls them directly.
 * injectMembers is the Provider-driven path that pulls each value fresh from the providers passed
 * to the constructor.
 */
package app.profile.editlocation.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class EditLocationController_MembersInjector implements MembersInjector<EditLocationController> {
    private final Provider<HostActivity> activityProvider;
    private final Provider<ProfileUpdater> profileUpdaterProvider;
    private final Provider<EditLocationViewHolder> viewHolderProvider;

    /**
     * Providers arrive in the order view holder, activity, profile updater and are only stored;
     * nothing is fetched until injectMembers runs.
     */
    public EditLocationController_MembersInjector(Provider<EditLocationViewHolder> provider, Provider<HostActivity> provider2, Provider<ProfileUpdater> provider3) {
        this.viewHolderProvider = provider;
        this.activityProvider = provider2;
        this.profileUpdaterProvider = provider3;
    }

    public static MembersInjector<EditLocationController> create(Provider<EditLocationViewHolder> provider, Provider<HostActivity> provider2, Provider<ProfileUpdater> provider3) {
        return new EditLocationController_MembersInjector(provider, provider2, provider3);
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.EditLocationController.activity")
    public static void injectActivity(EditLocationController editLocationController, HostActivity hostActivity) {
        editLocationController.activity = hostActivity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editlocation.EditLocationController.editUpdateInfoRepository")
    public static void injectEditUpdateInfoRepository(EditLocationController editLocationController, ProfileUpdater profileUpdater) {
        editLocationController.editUpdateInfoRepository = profileUpdater;
    }

    @Override
    public void injectMembers(EditLocationController editLocationController) {
        // The presenter is set before either field. Each get() runs on every call, so the
        // providers decide whether controllers share instances, and a provider that throws leaves
        // the later fields unset.
        PresenterInjector.setPresenter(editLocationController, this.viewHolderProvider.get());
        injectActivity(editLocationController, this.activityProvider.get());
        injectEditUpdateInfoRepository(editLocationController, this.profileUpdaterProvider.get());
    }
}
