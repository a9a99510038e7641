/*
 * Builds the edit-description object graph from one EditDescriptionModule and fills fields on a
 * controller or a ProfileUpdater on request. Builder collects both modules, and build() checks
 * that they are set. The constructor wraps the four module-backed factories in DoubleCheck, so
 * each value is fetched once and shared by every inject call on this component. Controller
 * injection sets presenter, activity and updater in that order, while the updater's UserApi is set
 * only through inject(ProfileUpdater).
 */
package app.profile.editdescription.ui;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EditDescriptionComponent implements EditDescriptionBuilder.EditDescriptionComponent {

    /**
     * DoubleCheck keeps the first successful get() result for the component's lifetime. If the
     * module call throws, nothing is kept and the next get() calls the module again.
     */
    private Provider<EditDescriptionPresenter> controllerProvider;
    private Provider<HostActivity> activityProvider;
    private Provider<ProfileUpdater> repositoryProvider;
    private Provider<UserApi> storeProvider;

    private EditDescriptionComponent(EditDescriptionBuilder.EditDescriptionModule context, EditDescriptionBuilder.Dependency repository) {
        initialize(context, repository);
    }

    private void initialize(EditDescriptionBuilder.EditDescriptionModule context, EditDescriptionBuilder.Dependency repository) {
        this.controllerProvider = DoubleCheck.provider(ControllerProviderFactory.create(context));
        this.activityProvider = DoubleCheck.provider(ActivityProviderFactory.create(context));
        this.repositoryProvider = DoubleCheck.provider(RepositoryProviderFactory.create(context));
        this.storeProvider = DoubleCheck.provider(StoreProviderFactory.create(context));
    }

    @Override
    public void inject(EditDescriptionController controller) {
        injectControllerMembers(controller);
    }

    @Override
    public void inject(ProfileUpdater repository) {
        injectRepositoryMembers(repository);
    }


    /**
     * The presenter is fetched and set first, then the activity, then the updater. If the activity
     * or updater lookup throws, the fields set before it stay set and the later ones are left
     * untouched.
     */
    @CanIgnoreReturnValue
    private EditDescriptionController injectControllerMembers(EditDescriptionController instance) {
        PresenterInjector.setPresenter(instance, controllerProvider.get());
        EditDescriptionMembersInjector.injectActivity(instance, activityProvider.get());
        EditDescriptionMembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }


    /**
     * Gives the updater the cached UserApi from the module's provideService. Injecting a
     * controller does not run this, so an updater needs its own inject call.
     */
    @CanIgnoreReturnValue
    private ProfileUpdater injectRepositoryMembers(ProfileUpdater instance) {
        EditUpdateInfoRepositoryMembersInjector.setProfileService(instance, storeProvider.get());
        return instance;
    }

    public static EditDescriptionComponent.Builder builder() {
        return new EditDescriptionComponent.Builder();

    }

    public static final class Builder {

        private EditDescriptionBuilder.EditDescriptionModule contextModule;

        private EditDescriptionBuilder.Dependency repositoryModule;

        private Builder() {
        }

        /**
         * Both setters must run first. A missing module makes checkBuilderRequirement throw
         * IllegalStateException before any factory is created.
         */
        public EditDescriptionBuilder.EditDescriptionComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, EditDescriptionBuilder.EditDescriptionModule.class);
            Preconditions.checkBuilderRequirement(repositoryModule, EditDescriptionBuilder.Dependency.class);
            return new EditDescriptionComponent(contextModule, repositoryModule);
        }

        public EditDescriptionComponent.Builder setContextModule(EditDescriptionBuilder.EditDescriptionModule context) {
            this.contextModule = Preconditions.checkNotNull(context);
            return this;
        }

        public EditDescriptionComponent.Builder setRepositoryModule(EditDescriptionBuilder.Dependency repository) {
            this.repositoryModule = Preconditions.checkNotNull(repository);
            return this;
        }
    }
}
