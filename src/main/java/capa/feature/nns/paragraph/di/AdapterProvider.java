/*
 * Supplies the paragraph list's MultiTypeAdapter from module.adapter(). Because the component
 * memoizes it, the controller and any later injection from the same component share one adapter.
 */
package capa.feature.nns.paragraph.di;

import capa.feature.nns.paragraph.di.SameParagraphBuilder.ParagraphModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds MultiTypeAdapter from module.adapter(), called again on every get().
 */
public final class AdapterProvider implements Factory<MultiTypeAdapter> {
  private final ParagraphModule module;

  public AdapterProvider(ParagraphModule module) {
    this.module = module;
  }

  public static MultiTypeAdapter provideAdapter(ParagraphModule module) {
    // checkNotNull turns a null adapter into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.adapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterProvider create(ParagraphModule module) {
    return new AdapterProvider(module);
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
