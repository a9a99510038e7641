/*
 * Dagger component that fills a CollectedListController's dependencies from two modules. The
 * ProfileModule supplies the presenter and two MultiTypeAdapters through memoizing providers. The
 * ViewModule is asked directly for the host activity and the user-profile BehaviorSubject at each
 * injection. Instances come only from the nested builder, which requires both modules before
 * construction, and the constructor builds the providers at once, so inject() can run as soon as
 * build() returns.
 */
package app.profile.collect.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Component
 */
public final class ProfileCollectedComponent implements CollectedListBuilder.CollectedListComponent {
    /**
     * Set once in initialize(). DoubleCheck caches the first value, so every controller injected
     * by this component receives the same presenter object.
     */
    private Provider<CollectedListPresenter> noteAdapterProvider;

    /**
     * Both adapter providers share the MultiTypeAdapter type and differ only in the factory behind
     * them: this one calls tagAdapter(), the next one noteListAdapter().
     */
    private Provider<com.drakeet.multitype.MultiTypeAdapter> tagAdapterProvider;

    private Provider<com.drakeet.multitype.MultiTypeAdapter> noteListAdapterProvider;

    /**
     * Kept because activity() and userProfileUpdateSubject() are not cached; they are called on
     * this module anew for each inject().
     */
    private final CollectedListBuilder.ViewModule module;

    private ProfileCollectedComponent(CollectedListBuilder.ProfileModule profileModule, CollectedListBuilder.ViewModule viewModule) {
        this.module = viewModule;
        initialize(profileModule, viewModule);
    }

    public static ProfileCollectedComponentBuilder builder() {
        return new ProfileCollectedComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CollectedListBuilder.ProfileModule profileModule, final CollectedListBuilder.ViewModule viewModule) {
        // Each factory is wrapped in DoubleCheck, so its module method runs at most once for the
        // life of this component, on the first get().
        noteAdapterProvider = DoubleCheck.provider(NoteAdapterFactory.create(profileModule));
        tagAdapterProvider = DoubleCheck.provider(TagAdapterFactory.create(profileModule));
        noteListAdapterProvider = DoubleCheck.provider(NoteListAdapterFactory.create(profileModule));
    }

    @CanIgnoreReturnValue
    private CollectedListController injectCollected(CollectedListController instance) {
        // The presenter is set first through PresenterInjector, then the field injections follow.
        // A null from the view module throws NullPointerException partway, leaving the fields set
        // before it in place.
        app.core.controller.PresenterInjector.setPresenter(instance, noteAdapterProvider.get());
        ProfileCollectedListControllerInjector.injectActivity(instance, Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable component method"));
        ProfileCollectedListControllerInjector.injectNoteListAdapter(instance, tagAdapterProvider.get());
        ProfileCollectedListControllerInjector.injectTagListAdapter(instance, noteListAdapterProvider.get());
        ProfileCollectedListControllerInjector.injectSubject(instance, Preconditions.checkNotNull(module.userProfileUpdateSubject(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public void inject(CollectedListController instance) {
        injectCollected(instance);
    }

    /**
     * Builder
     */
    public static final class ProfileCollectedComponentBuilder {
        private CollectedListBuilder.ProfileModule profileModule;

        private CollectedListBuilder.ViewModule viewModule;

        private ProfileCollectedComponentBuilder() {
        }

        /**
         * Throws IllegalStateException naming the missing module class if either setter was never
         * called.
         */
        public CollectedListBuilder.CollectedListComponent build() {
            Preconditions.checkBuilderRequirement(profileModule, CollectedListBuilder.ProfileModule.class);
            Preconditions.checkBuilderRequirement(viewModule, CollectedListBuilder.ViewModule.class);
            return new ProfileCollectedComponent(profileModule, viewModule);
        }

        /**
         * Rejects null at once with NullPointerException; calling it again replaces the earlier
         * module.
         */
        public ProfileCollectedComponentBuilder profileModule(CollectedListBuilder.ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public ProfileCollectedComponentBuilder viewModule(CollectedListBuilder.ViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }
    }
}
