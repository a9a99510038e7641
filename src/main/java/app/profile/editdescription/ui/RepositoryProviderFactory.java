package app.profile.editdescription.ui;

import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class RepositoryProviderFactory implements Factory<ProfileUpdater> {

    private final EditDescriptionBuilder.EditDescriptionModule module;

    public RepositoryProviderFactory(EditDescriptionBuilder.EditDescriptionModule module) {
        this.module = module;
    }

    @Override
    public ProfileUpdater get() {
        return provideRepository(module);
    }

    public static RepositoryProviderFactory create(EditDescriptionBuilder.EditDescriptionModule module) {
        return new RepositoryProviderFactory(module);
    }

    /**
     * Reads the updater from the router's provideRepository; a null return throws at injection time
     * instead of leaving the field unset.
     */
    public static ProfileUpdater provideRepository(EditDescriptionBuilder.EditDescriptionModule module) {
        return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
