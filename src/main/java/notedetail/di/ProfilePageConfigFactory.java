/*
 * Dagger factory for the BehaviorSubject<ProfilePageConfig> from
 * NoteDetailModule.profilePageConfig(); the component caches it, so one subject goes to the
 * controller's profilePageConfig field and to getProfilePageConfig().
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import profile.config.ProfilePageConfig;

public final class ProfilePageConfigFactory implements Factory<io.reactivex.subjects.BehaviorSubject<ProfilePageConfig>> {
    private final NoteDetailModule module;

    public ProfilePageConfigFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static ProfilePageConfigFactory create(NoteDetailModule module) {
        return new ProfilePageConfigFactory(module);
    }

    public static io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> provideProfilePageConfig(NoteDetailModule module) {
        // checkNotNull turns a null from the module into a NullPointerException; get() delegates
        // here, so both paths share that check.
        return Preconditions.checkNotNull(module.profilePageConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<ProfilePageConfig> get() {
        return provideProfilePageConfig(this.module);
    }
}
