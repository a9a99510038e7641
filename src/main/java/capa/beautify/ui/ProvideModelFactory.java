/*
 * Creates the view holder by calling BeautifyModule.createViewHolder on every get(), and fails
 * with a NullPointerException if that returns null. DaggerBeautifyComponent wraps this factory in
 * DoubleCheck so that one instance is kept.
 */
package capa.beautify.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModelFactory implements Factory<BeautifyViewHolder> {
  private final BeautifyBuilder.BeautifyModule module;

  public ProvideModelFactory(BeautifyBuilder.BeautifyModule module) {  
    this.module = module;
  }

  @Override
  public BeautifyViewHolder get() {  
    return provideBeautifyViewHolder(module);
  }

  public static ProvideModelFactory create(BeautifyBuilder.BeautifyModule module) {  
    return new ProvideModelFactory(module);
  }

  /**
   * Static, so the null-checked creation can also be called without a factory instance.
   */
  public static BeautifyViewHolder provideBeautifyViewHolder(BeautifyBuilder.BeautifyModule module) {
    return Preconditions.checkNotNull(
        module.createViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
