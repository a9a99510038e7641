/*
 * Supplies the DislikeItemView for a dislike item by calling the module's getPresenter on every
 * get. The static provideController does the work, so a caller that already holds a module can
 * skip creating a factory.
 */
package app.notedetail.dislike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<DislikeItemView> {
  private final DislikeCategoryRouter.DislikeCategoryModule module;

  public ControllerFactory(DislikeCategoryRouter.DislikeCategoryModule module) {
    this.module = module;
  }

  public static ControllerFactory create(DislikeCategoryRouter.DislikeCategoryModule module) {
    return new ControllerFactory(module);
  }

  public static DislikeItemView provideController(DislikeCategoryRouter.DislikeCategoryModule module) {
    // If the module returns null, this throws a NullPointerException with this message, so a
    // missing presenter fails at injection time.
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DislikeItemView get() {
    return provideController(module);
  }
}
