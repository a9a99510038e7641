/*
 * Supplies the ProfileUpdater for edit-gender injection from the module's createRepo, through the
 * static provideRepository on each get(). A null updater throws NullPointerException. The returned
 * updater gets no UserApi here; that is set through the component's inject(ProfileUpdater).
 */
package editgender.di;

import app.profile.edit.repo.ProfileUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory
 */
public final class RepositoryProviderFactory implements Factory<ProfileUpdater> {

    private final EditGenderBuilder.EditGenderModule module;

    public RepositoryProviderFactory(EditGenderBuilder.EditGenderModule module) {
        this.module = module;
    }

    @Override
    public ProfileUpdater get() {
        return provideRepository(module);
    }

    public static RepositoryProviderFactory create(EditGenderBuilder.EditGenderModule module) {
        return new RepositoryProviderFactory(module);
    }

    public static ProfileUpdater provideRepository(EditGenderBuilder.EditGenderModule module) {
        return Preconditions.checkNotNull(module.createRepo(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
