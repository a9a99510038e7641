/*
 * Dagger factory for a MultiTypeAdapter that calls noteListAdapter() on the ProfileModule given at
 * construction. get() delegates to the static provide method, so both paths apply the same null
 * check.
 */
package app.profile.collect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class NoteListAdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
    private final CollectedListBuilder.ProfileModule module;

    public NoteListAdapterFactory(CollectedListBuilder.ProfileModule module) {
        this.module = module;
    }

    public static NoteListAdapterFactory create(CollectedListBuilder.ProfileModule module) {
        return new NoteListAdapterFactory(module);
    }

    /**
     * Passes through whatever noteListAdapter() returns and builds no adapter itself. It throws
     * NullPointerException carrying the message when that method yields null.
     */
    public static com.drakeet.multitype.MultiTypeAdapter provideNoteListAdapter(CollectedListBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.noteListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.drakeet.multitype.MultiTypeAdapter get() {
        return provideNoteListAdapter(module);
    }
}
