/*
 * Provides the module's CapaSession from session(), asking the module again on each get().
 */
package app.capa.videotemplate.crop;

import capa.session.CapaSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Factory<CapaSession> {
  private final CropEditBuilder.CropEditModule module;

  public SessionProviderFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public CapaSession get() {
    return provideSession(module);
  }

  public static SessionProviderFactory create(CropEditBuilder.CropEditModule module) {
    return new SessionProviderFactory(module);
  }

  /**
   * checkNotNull turns a null session into a NullPointerException with this message, so this
   * method never hands out null.
   */
  public static CapaSession provideSession(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.session(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
