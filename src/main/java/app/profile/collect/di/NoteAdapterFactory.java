/*
 * Dagger factory that supplies the CollectedListPresenter binding by calling presenter() on the
 * ProfileModule it holds. ProfileCollectedComponent wraps it in DoubleCheck, so that module method
 * runs at most once per component.
 */
package app.profile.collect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class NoteAdapterFactory implements Factory<CollectedListPresenter> {
    private final CollectedListBuilder.ProfileModule module;

    public NoteAdapterFactory(CollectedListBuilder.ProfileModule module) {
        this.module = module;
    }

    public static NoteAdapterFactory create(CollectedListBuilder.ProfileModule module) {
        return new NoteAdapterFactory(module);
    }

    /**
     * The static form lets code provide the binding without a factory instance. It throws
     * NullPointerException with the message if presenter() returns null, so this binding is never
     * null.
     */
    public static CollectedListPresenter provideNoteAdapter(CollectedListBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectedListPresenter get() {
        return provideNoteAdapter(module);
    }
}
