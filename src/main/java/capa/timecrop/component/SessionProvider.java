/*
 * Adapts CropVideoTimeDependency.getSession() to a Dagger Factory of CapaSession. A null session
 * throws NullPointerException with the quoted message, so get() never returns null. The static
 * provideSession does the same without an instance.
 */
package capa.timecrop.component;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CapaSession; it keeps no cache between calls.
 */
public final class SessionProvider implements Factory<CapaSession> {
  private final CropVideoTimeDependency module;

  public SessionProvider(CropVideoTimeDependency module) {
    this.module = module;
  }

  @Override
  public CapaSession get() {
    return provideSession(module);
  }

  public static SessionProvider create(CropVideoTimeDependency module) {
    return new SessionProvider(module);
  }

  public static CapaSession provideSession(CropVideoTimeDependency instance) {
    return Preconditions.checkNotNull(instance.getSession(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
