/*
 * Supplies the DescItemViewHolder used as the row presenter by calling the module's
 * provideViewHolder() on every get(). Reuse depends on the DoubleCheck wrapper in
 * DaggerVariantAComponent.
 */
package app.like.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemFactory implements Factory<DescItemViewHolder> {
  private final DescItemBuilder.DescItemModule module;

  public ProvideItemFactory(DescItemBuilder.DescItemModule module) {
    this.module = module;
  }

  public static ProvideItemFactory create(DescItemBuilder.DescItemModule module) {
    return new ProvideItemFactory(module);
  }

  public static DescItemViewHolder provideItem(DescItemBuilder.DescItemModule instance) {
    // A null view holder becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DescItemViewHolder get() {
    return provideItem(module);
  }
}
