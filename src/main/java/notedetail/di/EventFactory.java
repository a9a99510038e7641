/*
 * Dagger factory for the ProfileConfig that NoteDetailModule.event() builds; it caches nothing
 * itself, and NoteDetailComponent wraps it in DoubleCheck and exposes it only through getEvent().
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import profile.config.ProfileConfig;

public final class EventFactory implements Factory<ProfileConfig> {
    private final NoteDetailModule module;

    public EventFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static EventFactory create(NoteDetailModule module) {
        return new EventFactory(module);
    }

    public static ProfileConfig provideEvent(NoteDetailModule module) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(module.event(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProfileConfig get() {
        return provideEvent(this.module);
    }
}
