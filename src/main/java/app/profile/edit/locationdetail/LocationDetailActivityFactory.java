/*
 * Supplies the LocationItemRouter for LocationDetailComponent by calling provideRouter on the
 * ItemModule it holds.
 */
package app.profile.edit.locationdetail;

import app.profile.edit.locationdetail.LocationItemBuilder.ItemModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationDetailActivityFactory implements Factory<LocationItemRouter> {
  private final ItemModule module;

  public LocationDetailActivityFactory(ItemModule module) {
    this.module = module;
  }

  public static LocationDetailActivityFactory create(ItemModule module) {
    return new LocationDetailActivityFactory(module);
  }

  public static LocationItemRouter provideLocationDetail(ItemModule instance) {
    // Asks the module again on every call, so caching is left to the caller's DoubleCheck wrapper.
    // A null from provideRouter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocationItemRouter get() {
    return provideLocationDetail(module);
  }
}
