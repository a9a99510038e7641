package capa.timecrop.component;

import capa.session.CapaSession2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CapaSession2; it keeps no cache between calls.
 */
public final class SessionProvider implements Factory<CapaSession2> {
  private final CropVideoTimeDependency module;

  public SessionProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public CapaSession2 get() {
    return provideSession(module);
  }

  public static SessionProvider create(CropVideoTimeDependency module) {
    return new SessionProvider(module);
  }

  /**
   * Forwards getSession() and throws a NullPointerException on a null session instead of injecting
   * null.
   */
  public static CapaSession2 provideSession(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
