/*
 * Factory for the MultiTypeAdapter: each get calls the UsefulModule's adapter method and throws a
 * NullPointerException with a fixed message if it returns null. UsefulComponent wraps it in
 * DoubleCheck, so one adapter is reused per component.
 */
package app.knowledge.useful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsefulAdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final TabViewBuilder.UsefulModule module;

  public UsefulAdapterProvider(TabViewBuilder.UsefulModule module) {
    this.module = module;
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static UsefulAdapterProvider create(TabViewBuilder.UsefulModule module) {
    return new UsefulAdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(TabViewBuilder.UsefulModule module) {
    return Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
