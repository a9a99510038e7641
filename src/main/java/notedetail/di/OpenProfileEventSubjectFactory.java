/*
 * Dagger factory for the PublishSubject<Boolean> from NoteDetailModule.openProfileEventSubject();
 * NoteDetailComponent caches it, so the injected controller and getOpenProfileEventSubject()
 * callers share one subject.
 */
package notedetail.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import notedetail.di.builder.NoteDetailModule;

public final class OpenProfileEventSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
    private final NoteDetailModule module;

    public OpenProfileEventSubjectFactory(NoteDetailModule module) {
        this.module = module;
    }

    public static OpenProfileEventSubjectFactory create(NoteDetailModule module) {
        return new OpenProfileEventSubjectFactory(module);
    }

    public static io.reactivex.subjects.PublishSubject<Boolean> provideOpenProfileEventSubject(NoteDetailModule module) {
        // Throws NullPointerException with this message when the module returns null; the factory
        // keeps nothing, so each call invokes the module again.
        return Preconditions.checkNotNull(module.openProfileEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideOpenProfileEventSubject(this.module);
    }
}
