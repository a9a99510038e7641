/*
 * Dagger factory for SelectModePresenter, whose value comes from the module's provideRouter. get
 * calls the static providePresenter each time, so caching is left to the DoubleCheck wrapper in
 * ControllerComponent.
 */
package app.capa.injection;

import app.capa.injection.SelectModeBuilder.SelectModeModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<SelectModePresenter> {
    private final SelectModeModule module;

    public PresenterFactory(SelectModeModule module) {
        this.module = module;
    }

    @Override
    public SelectModePresenter get() {
        return providePresenter(module);
    }

    /**
     * Returns a new factory on each call; the factory keeps no state beyond the module.
     */
    public static PresenterFactory create(SelectModeModule module) {
        return new PresenterFactory(module);
    }

    /**
     * A null from the module's provideRouter fails here with the given message.
     */
    public static SelectModePresenter providePresenter(SelectModeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
