/*
 * Exposes the EditLocationDetailModule's locationInteractor() as a Factory. get() forwards to the
 * static method and asks the module again each time, so the presenter is shared per component only
 * because the component caches it with DoubleCheck.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationInteractorFactory implements Factory<LocationInteractor> {
    private final EditLocationDetailModule module;

    public LocationInteractorFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static LocationInteractor provideLocationInteractor(EditLocationDetailModule editLocationDetailModule) {
        // A null interactor throws NullPointerException here instead of being set as the
        // presenter.
        return Preconditions.checkNotNull(editLocationDetailModule.locationInteractor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationInteractorFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new LocationInteractorFactory(editLocationDetailModule);
    }

    @Override
    public LocationInteractor get() {
        return provideLocationInteractor(this.module);
    }
}
