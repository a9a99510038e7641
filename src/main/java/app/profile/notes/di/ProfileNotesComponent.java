/*
 * Dagger component for ProfileNotesController that combines two modules. From the ProfileModule it
 * takes the presenter, view list and tag list, each cached through a DoubleCheck provider. The
 * ViewModule is queried directly, with no caching, for the repository, profile-update subject,
 * activity and tracker. inject() sets the presenter, then a newly assembled ViewData, then the
 * repository, subject and activity. The four accessors expose the ViewModule values to other code
 * with the same non-null check, and the nested builder must receive both modules before build()
 * creates the component.
 */
package app.profile.notes.di;

import android.view.View;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;

import javax.inject.Provider;

import app.entities2.UserInfo;
import app.user.profile.model.UserProfileRepository;
import app.tracking.userpage.ProfileTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Component
 */
public final class ProfileNotesComponent implements ProfileNotesBuilder.ComponentApi {
    /**
     * Backs the presenter passed to PresenterInjector; it is cached, so all injections by this
     * component share one instance.
     */
    private Provider<DislikeDataSource> userProvider;

    /**
     * The view and tag lists are both cached, so every ViewData built by viewData() receives the
     * same two list objects.
     */
    private Provider<ArrayList<View>> viewsProvider;

    private Provider<ArrayList<String>> tagsProvider;

    private final ProfileNotesBuilder.ViewModule module;

    private ProfileNotesComponent(ProfileNotesBuilder.ProfileModule profileModule, ProfileNotesBuilder.ViewModule viewModule) {
        this.module = viewModule;
        initialize(profileModule, viewModule);
    }

    public static ProfileNotesComponentBuilder builder() {
        return new ProfileNotesComponentBuilder();
    }

    /**
     * Built anew on each call rather than cached, so two injected controllers get distinct
     * ViewData objects made from the same cached lists.
     */
    private ViewData viewData() {
        return new ViewData(viewsProvider.get(), tagsProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileNotesBuilder.ProfileModule profileModule, final ProfileNotesBuilder.ViewModule viewModule) {
        userProvider = DoubleCheck.provider(ProfileUserFactory.create(profileModule));
        // The order of these three is free: each factory reads only the ProfileModule, and
        // DoubleCheck defers that call to the first get().
        viewsProvider = DoubleCheck.provider(ViewListFactory.create(profileModule));
        tagsProvider = DoubleCheck.provider(TagListFactory.create(profileModule));
    }

    @CanIgnoreReturnValue
    private ProfileNotesController injectPage(ProfileNotesController instance) {
        // The ViewModule values are fetched and null-checked for each injection, so a null there
        // throws NullPointerException after the earlier fields are already set.
        app.core.controller.PresenterInjector.setPresenter(instance, userProvider.get());
        ProfileViewPageControllerInjector.injectAdapter(instance, viewData());
        ProfileViewPageControllerInjector.injectRepo(instance, Preconditions.checkNotNull(module.userRepo(), "Cannot return null from a non-@Nullable component method"));
        ProfileViewPageControllerInjector.injectSubject(instance, Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
        ProfileViewPageControllerInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The four accessors share one pattern: each reads the ViewModule on every call without
     * caching and throws NullPointerException with the message if it returns null.
     */
    @Override
    public app.base.HostActivity activity() {
        return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserProfileRepository userRepo() {
        return Preconditions.checkNotNull(module.userRepo(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<UserInfo> userProfileUpdateSubject() {
        return Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ProfileTracker profileTracker() {
        return Preconditions.checkNotNull(module.profileTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public void inject(ProfileNotesController instance) {
        injectPage(instance);
    }

    /**
     * Builder
     */
    public static final class ProfileNotesComponentBuilder {
        private ProfileNotesBuilder.ProfileModule profileModule;

        private ProfileNotesBuilder.ViewModule viewModule;

        private ProfileNotesComponentBuilder() {
        }

        /**
         * Throws IllegalStateException naming the module class when either setter was skipped, so
         * both modules are required.
         */
        public ProfileNotesBuilder.ComponentApi build() {
            Preconditions.checkBuilderRequirement(profileModule, ProfileNotesBuilder.ProfileModule.class);
            Preconditions.checkBuilderRequirement(viewModule, ProfileNotesBuilder.ViewModule.class);
            return new ProfileNotesComponent(profileModule, viewModule);
        }

        /**
         * Null is refused immediately; a later call overwrites the stored module.
         */
        public ProfileNotesComponentBuilder profileModule(ProfileNotesBuilder.ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public ProfileNotesComponentBuilder viewModule(ProfileNotesBuilder.ViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }
}
