/*
 * Fills an EditDescriptionController's presenter, activity and updater fields from three providers
 * given at construction. injectMembers calls get() on each provider every time, so whether
 * instances are shared depends on what the providers themselves cache. The static injectActivity
 * and injectRepository let the component set the two fields without creating this injector.
 */
package app.profile.editdescription.ui;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.ProfileUpdater;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * EditDescriptionMembersInjector
 */
public final class EditDescriptionMembersInjector implements MembersInjector<EditDescriptionController> {
    private  final Provider<EditDescriptionPresenter> controllerProvider;
    private final Provider<HostActivity> activityProvider;
    private final Provider<ProfileUpdater> repositoryProvider;


    public EditDescriptionMembersInjector(Provider<EditDescriptionPresenter> controllerProvider,
                            Provider<HostActivity> activityProvider,
                            Provider<ProfileUpdater> repositoryProvider) {
        this.controllerProvider = controllerProvider;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Returns the injector typed as MembersInjector, so callers see only injectMembers.
     */
    public static MembersInjector<EditDescriptionController> create(
            Provider<EditDescriptionPresenter> controllerProvider, Provider<HostActivity> activityProvider,
            Provider<ProfileUpdater> editUpdateInfoRepositoryProvider) {
        return new EditDescriptionMembersInjector(controllerProvider, activityProvider, editUpdateInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(EditDescriptionController instance) {
        // The order matches the component: presenter first, then activity, then updater.
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        injectActivity(instance, activityProvider.get());
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Both static setters assign the field directly and do no null check of their own, so any null
     * check must happen in the provider.
     */
    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editdescription.EditDescriptionController.activity")
    public static void injectActivity(EditDescriptionController instance, HostActivity activity) {
        instance.activity = activity;
    }

    @InjectedFieldSignature("com.lorvodex.top.profile.edit.editdescription.EditDescriptionController.editUpdateInfoRepository")
    public static void injectRepository(EditDescriptionController instance, ProfileUpdater repository) {
        instance.editUpdateInfoRepository = repository;
    }
}
