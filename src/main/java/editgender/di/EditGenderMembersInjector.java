/*
 * Fills an EditGenderController's presenter, activity and updater fields from three providers
 * supplied at construction. Each injectMembers call asks every provider again, so sharing of
 * instances depends on caching inside those providers. The static setters let the component assign
 * the activity and updater fields directly, without building this injector.
 */
package editgender.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * EditGenderMembersInjector
 */
public final class EditGenderMembersInjector implements MembersInjector<EditGenderController> {
    private  final Provider<EditGenderInteractor> controllerProvider;
    private final Provider<HostActivity> activityProvider;
    private final Provider<ProfileUpdater> repositoryProvider;


    public EditGenderMembersInjector(Provider<EditGenderInteractor> controllerProvider,
                            Provider<HostActivity> activityProvider,
                            Provider<ProfileUpdater> repositoryProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, exposing only injectMembers to callers.
     */
    public static MembersInjector<EditGenderController> create(
            Provider<EditGenderInteractor> controllerProvider, Provider<HostActivity> activityProvider,
            Provider<ProfileUpdater> editUpdateInfoRepositoryProvider) {
        return new EditGenderMembersInjector(controllerProvider, activityProvider, editUpdateInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(EditGenderController instance) {
        // The interactor goes in as the presenter first, followed by the activity and then the
        // updater, the same order the component uses.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Both static setters write the field as given with no null check here, so any null check must
     * happen in the provider.
     */
    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editgender.EditGenderController.activity")
    public static void injectActivity(EditGenderController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editgender.EditGenderController.editUpdateInfoRepository")
    public static void injectRepository(EditGenderController instance, ProfileUpdater repository) {
        instance.editUpdateInfoRepository = repository;
    }
}
