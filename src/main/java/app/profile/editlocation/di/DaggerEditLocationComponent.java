/*
 * Builds the component for the location editing screen from an EditLocationModule and a
 * Dependency. initialize wraps the module's four provide methods in DoubleCheck, so the view
 * holder, activity, ProfileUpdater and UserApi are each made at most once per component.
 * inject(EditLocationController) sets the view holder as presenter and fills the controller's
 * activity and profile updater fields. inject(ProfileUpdater) gives an updater its UserApi.
 */
package app.profile.editlocation.di;

import app.base.HostActivity;
import app.core.controller.PresenterInjector;
import app.profile.edit.repo.EditUpdateInfoRepositoryMembersInjector;
import app.profile.edit.repo.ProfileUpdater;
import app.profile.editlocation.di.EditLocationBuilder.EditLocationComponent;
import app.profile.editlocation.di.EditLocationBuilder.EditLocationModule;
import app.profile.editlocation.di.EditLocationBuilder.Dependency;
import app.user.profile.model.UserApi;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerEditLocationComponent implements EditLocationComponent {
    /**
     * All four are set in initialize and only read afterwards; they cannot be final because they
     * are assigned outside the constructor body.
     */
    private Provider<HostActivity> activityProvider;
    private Provider<ProfileUpdater> profileUpdaterProvider;
    private Provider<UserApi> userApiProvider;
    private Provider<EditLocationViewHolder> viewHolderProvider;

    public static final class Builder {
        private EditLocationModule editLocationModule;
        private Dependency profileModule;

        private Builder() {
        }

        public EditLocationComponent build() {
            Preconditions.checkBuilderRequirement(this.editLocationModule, EditLocationModule.class);
            // The Dependency is required just like the module, so build() throws
            // IllegalStateException if profileModule was never called.
            Preconditions.checkBuilderRequirement(this.profileModule, Dependency.class);
            return new DaggerEditLocationComponent(this.editLocationModule, this.profileModule);
        }

        public Builder editLocationModule(EditLocationModule editLocationModule) {
            this.editLocationModule = Preconditions.checkNotNull(editLocationModule);
            return this;
        }

        public Builder profileModule(Dependency profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private DaggerEditLocationComponent(EditLocationModule editLocationModule, Dependency profileModule) {
        initialize(editLocationModule, profileModule);
    }

    private void initialize(EditLocationModule editLocationModule, Dependency profileModule) {
        // Each factory asks the module when first needed and DoubleCheck keeps that result, so
        // every injection by this component reuses one view holder, activity, updater and API.
        this.viewHolderProvider = DoubleCheck.provider(EditLocationViewHolderFactory.create(editLocationModule));
        this.activityProvider = DoubleCheck.provider(HostActivityFactory.create(editLocationModule));
        this.profileUpdaterProvider = DoubleCheck.provider(ProfileUpdaterFactory.create(editLocationModule));
        this.userApiProvider = DoubleCheck.provider(UserApiFactory.create(editLocationModule));
    }

    @CanIgnoreReturnValue
    private EditLocationController injectEditLocationController(EditLocationController editLocationController) {
        // Injecting the controller does not run injectProfileUpdater, so the cached updater set
        // here gets its UserApi only if that same instance is also passed to
        // inject(ProfileUpdater).
        PresenterInjector.setPresenter(editLocationController, this.viewHolderProvider.get());
        EditLocationController_MembersInjector.injectActivity(editLocationController, this.activityProvider.get());
        EditLocationController_MembersInjector.injectEditUpdateInfoRepository(editLocationController, this.profileUpdaterProvider.get());
        return editLocationController;
    }

    @CanIgnoreReturnValue
    private ProfileUpdater injectProfileUpdater(ProfileUpdater profileUpdater) {
        // Sets the cached UserApi, so all updaters injected by one component share a single API
        // instance.
        EditUpdateInfoRepositoryMembersInjector.setProfileService(profileUpdater, this.userApiProvider.get());
        return profileUpdater;
    }

    @Override
    public void inject(EditLocationController editLocationController) {
        injectEditLocationController(editLocationController);
    }

    @Override
    public void inject(ProfileUpdater profileUpdater) {
        injectProfileUpdater(profileUpdater);
    }
}
