/*
 * Dagger factory for the ArrayList<View> binding, read from the views() method of the
 * ProfileModule it was created with. ProfileNotesComponent caches it with DoubleCheck and pairs it
 * with the tag list to build ViewData.
 */
package app.profile.notes.di;

import android.view.View;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory
 */
public final class ViewListFactory implements Factory<ArrayList<View>> {
    private final ProfileNotesBuilder.ProfileModule module;

    public ViewListFactory(ProfileNotesBuilder.ProfileModule module) {
        this.module = module;
    }

    public static ViewListFactory create(ProfileNotesBuilder.ProfileModule module) {
        return new ViewListFactory(module);
    }

    /**
     * Passes through whatever views() returns and rejects only null, with NullPointerException and
     * the message, so an empty list is valid.
     */
    public static ArrayList<View> provideViews(ProfileNotesBuilder.ProfileModule instance) {
        return Preconditions.checkNotNull(instance.views(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ArrayList<View> get() {
        return provideViews(module);
    }
}
