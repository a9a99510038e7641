package notedetail.di;

import m.m.Factory;
import m.m.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class OpenProfileEventSubjectFactory implements Factory<p.a.g1.e<Boolean>> {
    private final NoteDetailModule module;

    public OpenProfileEventSubjectFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static OpenProfileEventSubjectFactory create(NoteDetailModule module) {
        return new OpenProfileEventSubjectFactory(module);
    }

    /**
     * The module must return a non-null Boolean subject; a null fails here with the non-nullable
     * message.
     */
    public static p.a.g1.e<Boolean> provideOpenProfileEventSubject(NoteDetailModule module) {
        return Preconditions.c(module.openProfileEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.e<Boolean> get() {
        return provideOpenProfileEventSubject(this.module);
    }
}
