package notedetail.di;

import m.m.Factory;
import m.m.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class TitleFactory implements Factory<p.a.g1.e<String>> {
    private final NoteDetailModule module;

    public TitleFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static TitleFactory create(NoteDetailModule module) {
        return new TitleFactory(module);
    }

    /**
     * A null title subject from the module is rejected with the message below.
     */
    public static p.a.g1.e<String> provideTitle(NoteDetailModule module) {
        return Preconditions.c(module.title(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public p.a.g1.e<String> get() {
        return provideTitle(this.module);
    }
}
