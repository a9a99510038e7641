package app.capa.videotemplate.crop;

import capa.session.CapaSession2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the session from the crop module, separate from the template module's SessionFactory.
 */
public final class SessionProviderFactory implements Factory<CapaSession2> {
  private final CropEditBuilder.DaggerComponent module;

  public SessionProviderFactory(CropEditBuilder.DaggerComponent module) {
    this.module = module;
  }

  @Override
  public CapaSession2 get() {
    return provideSession(module);
  }

  public static SessionProviderFactory create(CropEditBuilder.DaggerComponent module) {
    return new SessionProviderFactory(module);
  }

  /**
   * A null session throws NullPointerException with the message below.
   */
  public static CapaSession2 provideSession(CropEditBuilder.DaggerComponent instance) {
    return Preconditions.checkNotNull(instance.session(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
