/*
 * Supplies the MultiType adapter for the profile editor from the module's provideViewStore() and
 * rejects a null result with NullPointerException.
 */
package profile.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory implements Factory<com.drakeet.multitype.MultiTypeAdapter> {
  private final EditProfileBuilder.EditProfileModule module;

  public AdapterFactory(EditProfileBuilder.EditProfileModule module) {
    this.module = module;
  }

  public static com.drakeet.multitype.MultiTypeAdapter provideAdapter(EditProfileBuilder.EditProfileModule instance) {
    return Preconditions.checkNotNull(instance.provideViewStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdapterFactory create(EditProfileBuilder.EditProfileModule module) {
    return new AdapterFactory(module);
  }

  @Override
  public com.drakeet.multitype.MultiTypeAdapter get() {
    // A new module call happens per get(). EditProfileComponent caches the result, so every
    // controller injected by one component gets the same adapter.
    return provideAdapter(module);
  }
}
