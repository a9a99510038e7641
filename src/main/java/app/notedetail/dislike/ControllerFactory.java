package app.notedetail.dislike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the item's DislikeItemView from the module's getPresenter, despite the class name. It
 * is uncached; the component memoizes it.
 */
public final class ControllerFactory implements Factory<DislikeItemView> {
  private final DislikeItemBuilder.DislikeCategoryModule module;

  public ControllerFactory(DislikeItemBuilder.DislikeCategoryModule module) {
    this.module = module;
  }

  public static ControllerFactory create(DislikeItemBuilder.DislikeCategoryModule module) {
    return new ControllerFactory(module);
  }

  public static DislikeItemView provideController(DislikeItemBuilder.DislikeCategoryModule module) {
    return Preconditions.checkNotNull(module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DislikeItemView get() {
    return provideController(module);
  }
}
