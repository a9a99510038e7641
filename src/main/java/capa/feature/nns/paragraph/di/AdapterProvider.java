package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.h.a.h_2;

/**
 * Binds h_2 from module.adapter(), called again on every get().
 */
public final class AdapterProvider implements Factory<h_2> {
  private final ParagraphModule module;

  public AdapterProvider(ParagraphModule module) {
    this.module = module;
  }

  public static h_2 provideAdapter(ParagraphModule module) {
    // A null adapter throws NullPointerException during injection.
    return Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterProvider create(ParagraphModule module) {
    return new AdapterProvider(module);
  }

  @Override
  public h_2 get() {
    return provideAdapter(module);
  }
}
