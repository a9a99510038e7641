/*
 * Exposes the EditLocationModule's profileUpdater() as a Factory<ProfileUpdater>. get() forwards
 * to the static method, which asks the module on every call, so only the component's DoubleCheck
 * makes the updater a single instance.
 */
package app.profile.editlocation.di;

import app.profile.edit.repo.ProfileUpdater;
import app.profile.editlocation.di.EditLocationBuilder.EditLocationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUpdaterFactory implements Factory<ProfileUpdater> {
    private final EditLocationModule module;

    public ProfileUpdaterFactory(EditLocationModule editLocationModule) {
        this.module = editLocationModule;
    }

    public static ProfileUpdater provideProfileUpdater(EditLocationModule editLocationModule) {
        // A null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(editLocationModule.profileUpdater(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProfileUpdaterFactory create(EditLocationModule editLocationModule) {
        return new ProfileUpdaterFactory(editLocationModule);
    }

    @Override
    public ProfileUpdater get() {
        return provideProfileUpdater(this.module);
    }
}
