package capa.beautify.ui;

import l.h.a.h_2;
import m.m.Factory;
import m.m.Preconditions;

/**
 * Supplies the h_2 adapter from the app component. Every get() asks the component again; any
 * single-instance caching has to come from a wrapper.
 */
public final class ProvideAdapterFactory implements Factory<h_2> {
  private final AppProtos.AppComponent module;

  public ProvideAdapterFactory(AppProtos.AppComponent module) {  
    this.module = module;
  }

  @Override
  public h_2 get() {  
    return provideAdapter(module);
  }

  public static ProvideAdapterFactory create(AppProtos.AppComponent module) {  
    return new ProvideAdapterFactory(module);
  }

  /**
   * Fails with NullPointerException if albumAdapter() returns null.
   */
  public static h_2 provideAdapter(AppProtos.AppComponent module) {
    return Preconditions.checkNotNull(
        module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
