/*
 * Supplies the LikeMessagePresenter for a like-message item by passing each get through the static
 * provideItem to the module's providePresenter, and fails fast if that call returns null.
 */
package app.message.like.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ItemProvider implements Factory<LikeMessagePresenter> {
  private final LikeMessageBuilder.LikeMessageModule module;

  public ItemProvider(LikeMessageBuilder.LikeMessageModule module) {
    this.module = module;
  }

  @Override
  public LikeMessagePresenter get() {
    return provideItem(module);
  }

  public static ItemProvider create(LikeMessageBuilder.LikeMessageModule module) {
    return new ItemProvider(module);
  }

  /**
   * A null presenter from the module stops here with a NullPointerException carrying this message.
   */
  public static LikeMessagePresenter provideItem(LikeMessageBuilder.LikeMessageModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
