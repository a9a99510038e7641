/*
 * Dagger factory that builds a ViewData from a view list and a tag list taken from two providers.
 * It has no null check and creates a new ViewData on every get(), reading both providers each
 * time. ProfileNotesComponent does the same assembly itself in viewData().
 */
package app.profile.notes.di;

import android.view.View;

import java.util.ArrayList;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger Factory
 */
public final class ProfileViewDataFactory implements Factory<ViewData> {
    private final Provider<ArrayList<View>> viewsProvider;

    private final Provider<ArrayList<String>> tagsProvider;

    public ProfileViewDataFactory(Provider<ArrayList<View>> viewsProvider, Provider<ArrayList<String>> tagsProvider) {
        this.viewsProvider = viewsProvider;
        this.tagsProvider = tagsProvider;
    }

    public static ProfileViewDataFactory create(Provider<ArrayList<View>> viewsProvider, Provider<ArrayList<String>> tagsProvider) {
        return new ProfileViewDataFactory(viewsProvider, tagsProvider);
    }

    /**
     * Argument order matters: views come before tags, matching the ViewData constructor.
     */
    public static ViewData provideViewData(ArrayList<View> views, ArrayList<String> tags) {
        return new ViewData(views, tags);
    }

    @Override
    public ViewData get() {
        return provideViewData(viewsProvider.get(), tagsProvider.get());
    }
}
