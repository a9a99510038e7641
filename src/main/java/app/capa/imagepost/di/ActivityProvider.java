/*
 * Adapts the image-post module's activity method to a Dagger factory. Both get and the static
 * provide call provideActivity on the held module on every call, and nothing is cached at this
 * level.
 */
package app.capa.imagepost.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<app.base.HostActivity> {
  private final ImagePostBuilder.ImagePostModule module;

  public ActivityProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static ActivityProvider create(ImagePostBuilder.ImagePostModule module) {
    return new ActivityProvider(module);
  }

  public static app.base.HostActivity provide(ImagePostBuilder.ImagePostModule module) {
    // If provideActivity returns null, this throws NullPointerException with the message shown
    // instead of passing null on to the controller.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public app.base.HostActivity get() {
    return provide(module);
  }
}
