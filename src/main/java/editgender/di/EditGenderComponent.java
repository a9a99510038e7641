/*
 * Wires the edit-gender screen from one EditGenderModule. Builder collects the modules and build()
 * checks them. The constructor then wraps four module-backed factories in DoubleCheck, so the
 * interactor, activity, updater and UserApi are each fetched once and shared by every inject call
 * on this component. inject(EditGenderController) sets presenter, activity and updater in that
 * order, and the updater receives its UserApi only through inject(ProfileUpdater).
 */
package editgender.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditGenderComponent implements EditGenderBuilder.EditGenderComponent {

    /**
     * DoubleCheck keeps the first successful result. A module call that throws leaves nothing
     * cached, so the next get() calls the module again.
     */
    private Provider<EditGenderInteractor> controllerProvider;
    private Provider<HostActivity> activityProvider;
    private Provider<ProfileUpdater> repositoryProvider;
    private Provider<UserApi> storeProvider;

    private EditGenderComponent(EditGenderBuilder.EditGenderModule context, EditGenderBuilder.Dependency repository) {
        initialize(context, repository);
    }

    private void initialize(EditGenderBuilder.EditGenderModule context, EditGenderBuilder.Dependency repository) {
        this.controllerProvider = DoubleCheck.provider(ControllerProviderFactory.create(context));
        this.activityProvider = DoubleCheck.provider(ActivityProviderFactory.create(context));
        this.repositoryProvider = DoubleCheck.provider(RepositoryProviderFactory.create(context));
        this.storeProvider = DoubleCheck.provider(StoreProviderFactory.create(context));
    }

    @Override
    public void inject(EditGenderController controller) {
        injectControllerMembers(controller);
    }

    @Override
    public void inject(ProfileUpdater repository) {
        injectRepositoryMembers(repository);
    }

    /**
     * The interactor is set as the presenter before the activity and updater. If the activity
     * lookup throws, the presenter is already set and the other two fields are not.
     */
    @CanIgnoreReturnValue
    private EditGenderController injectControllerMembers(EditGenderController instance) {
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        EditGenderMembersInjector.injectActivity(instance, activityProvider.get());
        EditGenderMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }


    /**
     * Passes the cached UserApi from getGenderService. For example, the updater obtained for a
     * controller gets the same UserApi instance as any other updater injected through this
     * component.
     */
    @CanIgnoreReturnValue
    private ProfileUpdater injectRepositoryMembers(ProfileUpdater instance) {
        EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, storeProvider.get());
        return instance;
    }

    public static EditGenderComponent.Builder builder() {
        return new EditGenderComponent.Builder();

    }

    public static final class Builder {

        private EditGenderBuilder.EditGenderModule contextModule;

        private EditGenderBuilder.Dependency repositoryModule;

        private Builder() {
        }

        /**
         * A skipped setter makes checkBuilderRequirement throw IllegalStateException before any
         * provider is created.
         */
        public EditGenderBuilder.EditGenderComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, EditGenderBuilder.EditGenderModule.class);
            Preconditions.checkBuilderRequirement(repositoryModule, EditGenderBuilder.Dependency.class);
            return new EditGenderComponent(contextModule, repositoryModule);
        }

        public EditGenderComponent.Builder setContextModule(EditGenderBuilder.EditGenderModule context) {
            this.contextModule = Preconditions.checkNotNull(context);
            return this;
        }

        public EditGenderComponent.Builder setRepositoryModule(EditGenderBuilder.Dependency repository) {
            this.repositoryModule = Preconditions.checkNotNull(repository);
            return this;
        }

    }
}
