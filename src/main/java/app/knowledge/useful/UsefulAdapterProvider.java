package app.knowledge.useful;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory that asks the module for the adapter on every get(); the component caches it through
 * DoubleCheck.
 */
public final class UsefulAdapterProvider implements Factory<l.h.a.h_2> {
  private final TabViewBuilder.UsefulModule module;

  public UsefulAdapterProvider(TabViewBuilder.UsefulModule module) {
    this.module = module;
  }

  @Override
  public l.h.a.h_2 get() {
    return provideAdapter(module);
  }

  public static UsefulAdapterProvider create(TabViewBuilder.UsefulModule module) {
    return new UsefulAdapterProvider(module);
  }

  public static l.h.a.h_2 provideAdapter(TabViewBuilder.UsefulModule module) {
    // A null from module.adapter() throws here rather than being injected.
    return Preconditions.c(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
