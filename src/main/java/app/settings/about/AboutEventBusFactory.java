/*
 * Supplies a HostActivity by calling the About module's provideActivity(). get() and the static
 * provideEventBus share one path, which turns a null result into a NullPointerException with a
 * fixed message.
 */
package app.settings.about;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutEventBusFactory implements Factory<HostActivity> {
  private final AboutBuilder.AboutModule module;

  public AboutEventBusFactory(AboutBuilder.AboutModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    // Calls the module again on each get(); only the DoubleCheck wrapper in AboutComponent makes
    // the result shared.
    return provideEventBus(module);
  }

  public static AboutEventBusFactory create(AboutBuilder.AboutModule module) {
    return new AboutEventBusFactory(module);
  }

  public static HostActivity provideEventBus(AboutBuilder.AboutModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
