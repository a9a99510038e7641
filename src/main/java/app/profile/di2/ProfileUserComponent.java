/*
 * Builds the dependency graph for ProfileUserController and serves as its ProfileUserApi. Builder
 * collects a module and a dependencies object, and build() rejects either one if it is missing.
 * The constructor keeps the dependencies and calls initialize once. initialize wraps the module's
 * presenter and confirm-dialog subject in DoubleCheck, so each is made on first use and then
 * shared by inject and confirmDialogResults. Every other value comes straight from the
 * dependencies object on each call and is null-checked before use.
 */
package app.profile.di2;

import app.base.HostActivity;
import app.confirm.dialog.ConfirmDialogData;
import app.core.controller.PresenterInjector;
import app.profile.di2.ProfileUserBuilder.ProfileUserApi;
import app.profile.di2.ProfileUserBuilder.ProfileUserDependencies;
import app.profile.di2.ProfileUserBuilder.ProfileUserModule;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileUserComponent implements ProfileUserApi {
    private final ProfileUserDependencies dependencies;

    /**
     * Cached presenter from the module's presenter(); the same instance goes to every controller
     * this component injects.
     */
    private Provider<ProfileHeaderPresenter> repoProvider;

    private Provider<io.reactivex.subjects.PublishSubject<ConfirmDialogData>> confirmDialogResultProvider;

    public static ProfileUserComponent.Builder builder() {
       return new ProfileUserComponent.Builder();
    }

    /**
     * Must run before any inject or accessor call, since both providers stay null until it does.
     */
    private void initialize(ProfileUserModule module, ProfileUserDependencies dependencies) {
        this.repoProvider = DoubleCheck.provider(UserRepoProvider.create2(module));
        this.confirmDialogResultProvider = DoubleCheck.provider(FollowEventsProvider.create2(module));
    }

    @CanIgnoreReturnValue
    private ProfileUserController injectProfileUserController(ProfileUserController instance) {
        // The presenter is set first through PresenterInjector; the remaining fields are set
        // through ProfileUserMembersInjector's static setters.
        PresenterInjector.injectPresenter(instance, this.repoProvider.get());
        ProfileUserMembersInjector.injectUserRepo(instance, Preconditions.checkNotNull(this.dependencies.userRepo(), "Cannot return null from a non-@Nullable component method"));
        ProfileUserMembersInjector.injectUserProfileUpdateSubject(instance, Preconditions.checkNotNull(this.dependencies.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileUserMembersInjector.injectActivity(instance, Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method"));
        // followEvents comes from the dependencies object, while the confirm-dialog subject on the
        // next line comes from the cached module provider, so the two streams can have different
        // owners.
        ProfileUserMembersInjector.injectFollowEvents(instance, Preconditions.checkNotNull(this.dependencies.followEvents(), "Cannot return null from a non-@Nullable component method"));
        ProfileUserMembersInjector.injectConfirmDialogResult(instance, this.confirmDialogResultProvider.get());
        ProfileUserMembersInjector.injectTracker(instance, Preconditions.checkNotNull(this.dependencies.tracker(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ConfirmDialogData> confirmDialogResults() {
        // Returns the same cached subject that inject hands to controllers, so callers of this
        // method and the controller share one stream.
        return this.confirmDialogResultProvider.get();
    }

    @Override
    public HostActivity lifecycle() {
        // Reads activity() again on each call; a null from the dependencies throws
        // NullPointerException instead of reaching the caller.
        return Preconditions.checkNotNull(this.dependencies.activity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ProfileUserController controller) {
        injectProfileUserController(controller);
    }

    private ProfileUserComponent(ProfileUserModule module, ProfileUserDependencies dependencies) {
        this.dependencies = dependencies;
        initialize(module, dependencies);
    }

    public static final class Builder {
        private ProfileUserModule module;

        private ProfileUserDependencies dependencies;

        /**
         * Both setters must be called first; a missing one makes checkBuilderRequirement throw
         * IllegalStateException naming the type.
         */
        public ProfileUserApi build() {
            Preconditions.checkBuilderRequirement(this.module, ProfileUserModule.class);
            Preconditions.checkBuilderRequirement(this.dependencies, ProfileUserDependencies.class);
            return new ProfileUserComponent(this.module, this.dependencies);
        }

        public ProfileUserComponent.Builder module(ProfileUserModule module) {
            // Rejects null at once with NullPointerException, so build() only ever sees a missing
            // value, never an explicit null.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public ProfileUserComponent.Builder dependencies(ProfileUserDependencies dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Private so builder() is the only way to obtain one.
         */
        private Builder() {
        }
    }
}
