/*
 * Supplies the EmptyViewHolder presenter by calling the interactor's provideViewHolder() on each
 * get(). DaggerVariantBComponent's DoubleCheck wrapper keeps the first result.
 */
package app.ui.dagger.variantB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemFactory implements Factory<EmptyViewHolder> {
  private final EmptyRouterBuilder.EmptyInteractor module;

  public ProvideItemFactory(EmptyRouterBuilder.EmptyInteractor module) {
    this.module = module;
  }

  public static ProvideItemFactory create(EmptyRouterBuilder.EmptyInteractor module) {
    return new ProvideItemFactory(module);
  }

  public static EmptyViewHolder provideItem(EmptyRouterBuilder.EmptyInteractor instance) {
    // A null view holder is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmptyViewHolder get() {
    return provideItem(module);
  }
}
