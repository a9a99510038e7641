/*
 * Hands out the CurrentLocationInteractor held by a CurrentLocationModule. get() forwards to the
 * static provide method, which asks the module again on every call, so caching is left to whoever
 * wraps this Factory, as DaggerCurrentLocationComponent does with DoubleCheck.
 */
package app.profile.editlocation.currentlocation.di;

import app.profile.editlocation.currentlocation.di.CurrentLocationBuilder.CurrentLocationModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentLocationInteractorFactory implements Factory<CurrentLocationInteractor> {
    private final CurrentLocationModule module;

    public CurrentLocationInteractorFactory(CurrentLocationModule currentLocationModule) {
        this.module = currentLocationModule;
    }

    public static CurrentLocationInteractorFactory create(CurrentLocationModule currentLocationModule) {
        return new CurrentLocationInteractorFactory(currentLocationModule);
    }

    public static CurrentLocationInteractor provideCurrentLocationInteractor(CurrentLocationModule currentLocationModule) {
        // A null from interactor() throws NullPointerException with this message instead of
        // becoming the presenter.
        return Preconditions.checkNotNull(currentLocationModule.interactor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CurrentLocationInteractor get() {
        return provideCurrentLocationInteractor(this.module);
    }
}
