package app.settings.secret;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory for MultiTypeAdapter; each get builds through the module, so sharing depends on the
 * component's DoubleCheck.
 */
public final class SecretAdapterFactory implements Factory<MultiTypeAdapter> {
  private final SecretBuilder.Module module;

  public SecretAdapterFactory(SecretBuilder.Module module) {
    this.module = module;
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

  public static SecretAdapterFactory create(SecretBuilder.Module module) {
    return new SecretAdapterFactory(module);
  }

  public static MultiTypeAdapter provideAdapter(SecretBuilder.Module instance) {
    // A null adapter from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
