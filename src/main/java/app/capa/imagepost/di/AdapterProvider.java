/*
 * Exposes the image-post module's adapter as a Dagger factory. Each get or provide call asks the
 * module again, so any reuse of one adapter instance comes from the DoubleCheck wrapper applied by
 * the component.
 */
package app.capa.imagepost.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterProvider implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final ImagePostBuilder.ImagePostModule module;

  public AdapterProvider(ImagePostBuilder.ImagePostModule module) {
    this.module = module;
  }

  public static AdapterProvider create(ImagePostBuilder.ImagePostModule module) {
    return new AdapterProvider(module);
  }

  public static com.drakeet.multitype.MultiTypeAdapter provide(ImagePostBuilder.ImagePostModule module) {
    // A null adapter from the module fails here with NullPointerException and the fixed message,
    // so callers never receive null.
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provide(module);
  }
}
