package notedetail.di;

import m.m.Factory;
import m.m.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class EventSubjectFactory implements Factory<p.a.g1.f_2<Object>> {
    private final NoteDetailModule module;

    public EventSubjectFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static EventSubjectFactory create(NoteDetailModule module) {
        return new EventSubjectFactory(module);
    }

    /**
     * A null subject from the module is rejected here, so callers never receive null.
     */
    public static p.a.g1.f_2<Object> provideEventSubject(NoteDetailModule module) {
        return Preconditions.c(module.eventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.f_2<Object> get() {
        return provideEventSubject(this.module);
    }
}
