/*
 * Dagger factory for the NoteDetailTracker from NoteDetailModule.pageTracker(); the component
 * injects it into the controller's pageTracker field and returns it from getPageTracker().
 */
package notedetail.di;

import app.tracker.configurers.NoteDetailTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class PageTrackerFactory implements Factory<NoteDetailTracker> {
    private final NoteDetailModule module;

    public PageTrackerFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static PageTrackerFactory create(NoteDetailModule module) {
        return new PageTrackerFactory(module);
    }

    public static NoteDetailTracker providePageTracker(NoteDetailModule module) {
        // Throws NullPointerException when the module returns null; each call asks the module
        // again.
        return Preconditions.checkNotNull(module.pageTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NoteDetailTracker get() {
        return providePageTracker(this.module);
    }
}
