/*
 * Dagger factory producing the DislikeDataSource binding from the presenter() method of a
 * ProfileNotesBuilder.ProfileModule. get() defers to the static method, so code that holds only a
 * module can provide the same value without a factory instance.
 */
package app.profile.notes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class ProfileUserFactory implements Factory<DislikeDataSource> {
    /**
     * Held for the factory's lifetime. Every get() calls presenter() on it again, so repeated
     * results depend on the module unless the provider is wrapped, as ProfileNotesComponent does
     * with DoubleCheck.
     */
    private final ProfileNotesBuilder.ProfileModule module;

    public ProfileUserFactory(ProfileNotesBuilder.ProfileModule module) {
        this.module = module;
    }

    public static ProfileUserFactory create(ProfileNotesBuilder.ProfileModule module) {
        return new ProfileUserFactory(module);
    }

    /**
     * This throws NullPointerException if the module's presenter() returns null, so this binding is
     * never null.
     */
    public static DislikeDataSource provideUser(ProfileNotesBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DislikeDataSource get() {
        return provideUser(module);
    }
}
