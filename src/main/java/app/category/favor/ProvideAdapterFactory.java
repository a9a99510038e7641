/*
 * Supplies the MultiTypeAdapter by calling the module's provideAdapter() anew on each get(). Only
 * a caching wrapper, such as the component's DoubleCheck, makes the same instance come back.
 */
package app.category.favor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import me.drakeet.multitype.MultiTypeAdapter;

public final class ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private final InterestBuilder.InterestModule module;

  public ProvideAdapterFactory(InterestBuilder.InterestModule module) {
    this.module = module;
  }

  public static ProvideAdapterFactory create(InterestBuilder.InterestModule module) {
    return new ProvideAdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(InterestBuilder.InterestModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // adapter.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
