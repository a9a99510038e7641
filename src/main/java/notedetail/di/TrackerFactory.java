/*
 * Dagger factory for the TrackBaseData2 from NoteDetailModule.tracker(); the component caches it
 * and exposes it only through getTracker().
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;
import notedetail.tracker.TrackBaseData2;

public final class TrackerFactory implements Factory<TrackBaseData2> {
    private final NoteDetailModule module;

    public TrackerFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static TrackerFactory create(NoteDetailModule module) {
        return new TrackerFactory(module);
    }

    public static TrackBaseData2 provideTracker(NoteDetailModule module) {
        // A null from tracker() becomes a NullPointerException; the factory holds no value itself.
        return Preconditions.checkNotNull(module.tracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackBaseData2 get() {
        return provideTracker(this.module);
    }
}
