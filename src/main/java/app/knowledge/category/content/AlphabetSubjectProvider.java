/*
 * Supplies the PublishSubject of ShowAlphabetEvent by asking
 * CategoryContentModule.provideAlphabetEvent() on each get(). The instance method and the static
 * provideAlphabetSubject take one path, so a null from the module fails the same way through
 * either.
 */
package app.knowledge.category.content;

import app.knowledge.category.content.CategoryContentBuilder.CategoryContentModule;

import app.knowledge.category.di.m.ShowAlphabetEvent;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for the ShowAlphabetEvent stream object, taken from the module's alphabetSubject().
 */
public final class AlphabetSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<ShowAlphabetEvent>> {
    private final CategoryContentModule module;

    public AlphabetSubjectProvider(CategoryContentModule module) {
        this.module = module;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<ShowAlphabetEvent> get() {
        return provideAlphabetSubject(module);
    }

    public static AlphabetSubjectProvider create(CategoryContentModule module) {
        return new AlphabetSubjectProvider(module);
    }

    public static io.reactivex.subjects.PublishSubject<ShowAlphabetEvent> provideAlphabetSubject(CategoryContentModule instance) {
        // A null result becomes a NullPointerException with this message instead of being passed
        // on to whoever asked.
        return Preconditions.checkNotNull(instance.provideAlphabetEvent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
