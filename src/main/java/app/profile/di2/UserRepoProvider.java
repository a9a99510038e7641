/*
 * Hands the module's presenter() result to Dagger as a ProfileHeaderPresenter factory; get()
 * delegates to the static provideUserRepo.
 */
package app.profile.di2;

import app.profile.di2.ProfileUserBuilder.ProfileUserModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepoProvider implements Factory<ProfileHeaderPresenter> {
    private final ProfileUserModule module;

    public UserRepoProvider(ProfileUserModule module) {
        this.module = module;
    }

    @Override
    public ProfileHeaderPresenter get() {
        return provideUserRepo(this.module);
    }

    public static UserRepoProvider create2(ProfileUserModule module) {
        return new UserRepoProvider(module);
    }

    /**
     * Asks the module again on each call and turns a null result into a NullPointerException.
     */
    public static ProfileHeaderPresenter provideUserRepo(ProfileUserModule instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
