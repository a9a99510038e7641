/*
 * Adapts the module's provideController() into a Factory of DelTakeVideoPresenter, so the
 * component can cache it with DoubleCheck.
 */
package app.capture.deltake;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelTakeVideoControllerProvider implements Factory<DelTakeVideoPresenter> {
  private final DelTakeVideoBuilder.DelTakeVideoModule module;

  public DelTakeVideoControllerProvider(DelTakeVideoBuilder.DelTakeVideoModule module) {
    this.module = module;
  }

  public static DelTakeVideoControllerProvider create(DelTakeVideoBuilder.DelTakeVideoModule module) {
    return new DelTakeVideoControllerProvider(module);
  }

  public static DelTakeVideoPresenter providePresenter(DelTakeVideoBuilder.DelTakeVideoModule instance) {
    // A null from provideController() throws NullPointerException with this message. This class
    // caches nothing, so each get() asks the module again.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DelTakeVideoPresenter get() {
    return providePresenter(module);
  }
}
