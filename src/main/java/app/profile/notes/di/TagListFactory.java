/*
 * Dagger factory exposing the ProfileModule's tags() list as an ArrayList<String> binding. get()
 * delegates to the static provide method, so both paths share one null check.
 */
package app.profile.notes.di;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class TagListFactory implements Factory<ArrayList<String>> {
    private final ProfileNotesBuilder.ProfileModule module;

    public TagListFactory(ProfileNotesBuilder.ProfileModule module) {
        this.module = module;
    }

    public static TagListFactory create(ProfileNotesBuilder.ProfileModule module) {
        return new TagListFactory(module);
    }

    /**
     * Returns the list reference that tags() gives and throws NullPointerException with the
     * message if it is null; an empty list passes the check.
     */
    public static ArrayList<String> provideTags(ProfileNotesBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.tags(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<String> get() {
        return provideTags(module);
    }
}
