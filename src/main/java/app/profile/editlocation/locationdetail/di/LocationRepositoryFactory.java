/*
 * Exposes the EditLocationDetailModule's repository() as a Factory<LocationRepository>. Each get()
 * asks the module again, and the component's DoubleCheck wrapper makes one repository per
 * component for the controller's field.
 */
package app.profile.editlocation.locationdetail.di;

import app.profile.editlocation.locationdetail.di.EditLocationDetailBuilder.EditLocationDetailModule;
import app.profile.editlocation.locationrepo.LocationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
    private final EditLocationDetailModule module;

    public LocationRepositoryFactory(EditLocationDetailModule editLocationDetailModule) {
        this.module = editLocationDetailModule;
    }

    public static LocationRepository provideLocationRepository(EditLocationDetailModule editLocationDetailModule) {
        // Only the reference is checked for null; the returned repository still needs
        // inject(LocationRepository) on the component to receive its strings and subject.
        return Preconditions.checkNotNull(editLocationDetailModule.repository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LocationRepositoryFactory create(EditLocationDetailModule editLocationDetailModule) {
        return new LocationRepositoryFactory(editLocationDetailModule);
    }

    @Override
    public LocationRepository get() {
        return provideLocationRepository(this.module);
    }
}
