package capa.beautify.ui;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MultiTypeAdapter from the app component. Every get() asks the component again; any
 * single-instance caching has to come from a wrapper.
 */
public final class ProvideAdapterFactory implements Factory<MultiTypeAdapter> {
  private final BeautifyBuilder.BeautifyModule module;

  public ProvideAdapterFactory(BeautifyBuilder.BeautifyModule module) {  
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {  
    return provideAdapter(module);
  }

  public static ProvideAdapterFactory create(BeautifyBuilder.BeautifyModule module) {  
    return new ProvideAdapterFactory(module);
  }

  /**
   * Fails with NullPointerException if albumAdapter() returns null.
   */
  public static MultiTypeAdapter provideAdapter(BeautifyBuilder.BeautifyModule module) {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
