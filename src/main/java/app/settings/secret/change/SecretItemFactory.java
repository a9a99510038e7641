/*
 * Supplies the SecretItem injected into the secret-change controller by calling the module's
 * getData on every get; the component caches the first result.
 */
package app.settings.secret.change;

import com.lorvodex.top.settings.secret.bean.SecretItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretItemFactory implements Factory<SecretItem> {
  private final SecretChangeRouter.SecretChangeModule module;

  public SecretItemFactory(SecretChangeRouter.SecretChangeModule module) {
    this.module = module;
  }

  public static SecretItemFactory create(SecretChangeRouter.SecretChangeModule module) {
    return new SecretItemFactory(module);
  }

  /**
   * A null from getData throws NullPointerException here, so the item field is not left null
   * through this path.
   */
  public static SecretItem provideSecretItem(SecretChangeRouter.SecretChangeModule module) {
    return Preconditions.checkNotNull(module.getData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecretItem get() {
    return provideSecretItem(module);
  }
}
