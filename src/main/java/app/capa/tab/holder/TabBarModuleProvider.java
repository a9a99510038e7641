/*
 * Adapts the tab-bar module's providePresenter method to a Dagger factory producing a
 * TabBarHolder. There is no caching here; TabBarComponent adds DoubleCheck around it.
 */
package app.capa.tab.holder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabBarModuleProvider implements Factory<TabBarHolder> {
  private final TabBarBuilder.TabBarModule module;

  public TabBarModuleProvider(TabBarBuilder.TabBarModule module) {
    this.module = module;
  }

  public static TabBarModuleProvider create(TabBarBuilder.TabBarModule module) {
    return new TabBarModuleProvider(module);
  }

  public static TabBarHolder provide(TabBarBuilder.TabBarModule module) {
    // A null TabBarHolder from the module throws NullPointerException with the fixed message.
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TabBarHolder get() {
    return provide(module);
  }
}
