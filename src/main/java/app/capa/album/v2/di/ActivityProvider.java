/*
 * Supplies HostActivity for the v2 album component from AlbumModule.provideActivity. Both get()
 * and the static provideActivity take the same route, and a null from the module throws
 * NullPointerException instead of being passed on.
 */
package app.capa.album.v2.di;

import app.base.HostActivity;
import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final AlbumModule module;

  public ActivityProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(AlbumModule module) {
    return new ActivityProvider(module);
  }

  public static HostActivity provideActivity(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
