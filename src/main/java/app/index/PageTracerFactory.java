/*
 * Dagger factory for the ProfileConfig, taken from the module's provideRequestParams.
 * IndexComponent memoizes it as pageTracer and returns it only from createDefaultConfig, so
 * despite that name the same object comes back on every call.
 */
package app.index;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import profile.ProfileConfig;

public final class PageTracerFactory implements Factory<ProfileConfig> {
  private final IndexBuilder.IndexModule module;

  public PageTracerFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static PageTracerFactory create(IndexBuilder.IndexModule module) {
    return new PageTracerFactory(module);
  }

  /**
   * Rejects a null ProfileConfig with NullPointerException.
   */
  public static ProfileConfig providePageTracer(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideRequestParams(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileConfig get() {
    return providePageTracer(module);
  }
}
