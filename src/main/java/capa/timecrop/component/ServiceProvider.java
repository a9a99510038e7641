/*
 * Adapts CropVideoTimeDependency.getTextEditDataSource() to a Dagger Factory of
 * TextEditDataSource. Each get() calls the dependency again, and a null source throws
 * NullPointerException with the quoted message, so get() never returns null.
 */
package capa.timecrop.component;

import app.capa.videoedit.TextEditDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<TextEditDataSource> {
  private final CropVideoTimeDependency module;

  public ServiceProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public TextEditDataSource get() {
    return provideService(module);
  }

  public static ServiceProvider create(CropVideoTimeDependency module) {
    return new ServiceProvider(module);
  }

  public static TextEditDataSource provideService(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getTextEditDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
