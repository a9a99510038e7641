package app.capa.imagepost.di;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory that returns the module's adapter; the component wraps it so one adapter is shared.
 */
public final class AdapterProvider implements Factory<l.h.a.h_2> {
  private final ImagePostBuilder.ImagePostModule module;

  public AdapterProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static AdapterProvider create(ImagePostBuilder.ImagePostModule module) {
    return new AdapterProvider(module);
  }

  public static l.h.a.h_2 provide(ImagePostBuilder.ImagePostModule module) {
    // A null adapter is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public l.h.a.h_2 get() {
    return provide(module);
  }
}
