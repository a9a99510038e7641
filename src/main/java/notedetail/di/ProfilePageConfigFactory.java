package notedetail.di;

import m.m.Factory;
import m.m.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import profile.config.ProfilePageConfig;

public final class ProfilePageConfigFactory implements Factory<p.a.g1.b<ProfilePageConfig>> {
    private final NoteDetailModule module;

    public ProfilePageConfigFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static ProfilePageConfigFactory create(NoteDetailModule module) {
        return new ProfilePageConfigFactory(module);
    }

    /**
     * The module must return a non-null subject of profile page config; a null fails immediately
     * here.
     */
    public static p.a.g1.b<ProfilePageConfig> provideProfilePageConfig(NoteDetailModule module) {
        return Preconditions.c(module.profilePageConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.b<ProfilePageConfig> get() {
        return provideProfilePageConfig(this.module);
    }
}
