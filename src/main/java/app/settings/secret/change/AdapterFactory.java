/*
 * Hands out the module's MultiTypeAdapter on each get call and keeps no copy of its own.
 * SecretChangeComponent wraps it in DoubleCheck, so one adapter is shared per component.
 */
package app.settings.secret.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final SecretChangeRouter.SecretChangeModule module;

  public AdapterFactory(SecretChangeRouter.SecretChangeModule module) {
    this.module = module;
  }

  public static AdapterFactory create(SecretChangeRouter.SecretChangeModule module) {
    return new AdapterFactory(module);
  }

  /**
   * A null from the module throws NullPointerException with this message instead of being
   * injected.
   */
  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(SecretChangeRouter.SecretChangeModule module) {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    return provideAdapter(module);
  }
}
