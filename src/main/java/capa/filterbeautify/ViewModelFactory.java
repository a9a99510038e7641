/*
 * Supplies the FilterBeautifyPresenter held by the module; MusicPanelComponent caches it and sets
 * it on the interactor through PresenterInjector.
 */
package capa.filterbeautify;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<FilterBeautifyPresenter> {
    private final FilterBeautifyBuilder.Module module;

    public ViewModelFactory(FilterBeautifyBuilder.Module module) {
        this.module = module;
    }

    public static ViewModelFactory create(FilterBeautifyBuilder.Module module) {
        return new ViewModelFactory(module);
    }

    public static FilterBeautifyPresenter provideViewModel(FilterBeautifyBuilder.Module instance) {
        // Reads getViewModel() again on every call and rejects null with NullPointerException.
        return Preconditions.checkNotNull(instance.getViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FilterBeautifyPresenter get() {
        return provideViewModel(this.module);
    }
}
