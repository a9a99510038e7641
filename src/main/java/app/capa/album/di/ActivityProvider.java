/*
 * Supplies the HostActivity binding for the album component by delegating to
 * AlbumModule2.provideActivity. Both get() and the static provideActivity take the same path, and
 * a null result throws NullPointerException immediately instead of reaching the controller.
 */
package app.capa.album.di;

import app.base.HostActivity;
import app.capa.album.di.AlbumBuilder.AlbumModule2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<HostActivity> {
  private final AlbumModule2 module;

  public ActivityProvider(AlbumModule2 module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  public static ActivityProvider create(AlbumModule2 module) {
    return new ActivityProvider(module);
  }

  public static HostActivity provideActivity(AlbumModule2 instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
