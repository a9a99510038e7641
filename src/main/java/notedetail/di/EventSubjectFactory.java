/*
 * Dagger factory for the ReplaySubject<Object> from NoteDetailModule.eventSubject();
 * NoteDetailComponent caches it with DoubleCheck, so the controller's action observable and
 * getEventSubject() share one subject.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class EventSubjectFactory implements Factory<io.reactivex.subjects.ReplaySubject<Object>> {
    private final NoteDetailModule module;

    public EventSubjectFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static EventSubjectFactory create(NoteDetailModule module) {
        return new EventSubjectFactory(module);
    }

    public static io.reactivex.subjects.ReplaySubject<Object> provideEventSubject(NoteDetailModule module) {
        // A null from the module becomes a NullPointerException here; each call runs
        // module.eventSubject() again.
        return Preconditions.checkNotNull(module.eventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.ReplaySubject<Object> get() {
        return provideEventSubject(this.module);
    }
}
