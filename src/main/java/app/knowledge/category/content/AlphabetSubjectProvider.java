package app.knowledge.category.content;

import app.knowledge.category.content.CategoryContentBuilder.AppModule;

import app.knowledge.category.event.AlphabetEvent;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Factory for the AlphabetEvent stream object, taken from the module's alphabetSubject().
 */
public final class AlphabetSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<AlphabetEvent>> {
    private final AppModule module;

    public AlphabetSubjectProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public io.reactivex.subjects.PublishSubject<AlphabetEvent> get() {
        return provideAlphabetSubject(module);
    }

    public static AlphabetSubjectProvider create(AppModule module) {
        return new AlphabetSubjectProvider(module);
    }

    /**
     * A null stream object from the module fails here instead of at the controller.
     */
    public static io.reactivex.subjects.PublishSubject<AlphabetEvent> provideAlphabetSubject(AppModule instance) {
        return Preconditions.checkNotNull(instance.alphabetSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
