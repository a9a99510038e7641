/*
 * Dagger factory for the TrackEventBuilder from NoteDetailModule.profileTracker(); the component
 * exposes it only through getProfileTracker() and does not inject it into the controller.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import notedetail.tracker.TrackEventBuilder;

public final class ProfileTrackerFactory implements Factory<TrackEventBuilder> {
    private final NoteDetailModule module;

    public ProfileTrackerFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static ProfileTrackerFactory create(NoteDetailModule module) {
        return new ProfileTrackerFactory(module);
    }

    public static TrackEventBuilder provideProfileTracker(NoteDetailModule module) {
        // Throws NullPointerException on a null module result; each call invokes profileTracker()
        // again.
        return Preconditions.checkNotNull(module.profileTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackEventBuilder get() {
        return provideProfileTracker(this.module);
    }
}
