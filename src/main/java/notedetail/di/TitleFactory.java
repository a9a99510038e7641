/*
 * Dagger factory for the PublishSubject<String> from NoteDetailModule.title(); the component
 * caches it and hands it out only through getTitle(), not through controller injection.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class TitleFactory implements Factory<io.reactivex.subjects.PublishSubject<String>> {
    private final NoteDetailModule module;

    public TitleFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static TitleFactory create(NoteDetailModule module) {
        return new TitleFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<String> provideTitle(NoteDetailModule module) {
        // Throws NullPointerException when title() returns null; each call invokes the module
        // again.
        return Preconditions.checkNotNull(module.title(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<String> get() {
        return provideTitle(this.module);
    }
}
