package app.settings.secret;

import com.list.adapter.AlbumAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory for AlbumAdapter; each get builds through the module, so sharing depends on the
 * component's DoubleCheck.
 */
public final class SecretAdapterFactory implements Factory<AlbumAdapter> {
  private final SecretBuilder.Module module;

  public SecretAdapterFactory(SecretBuilder.Module module) {
    this.module = module;
  }

  @Override
  public AlbumAdapter get() {
    return provideAdapter(module);
  }

  public static SecretAdapterFactory create(SecretBuilder.Module module) {
    return new SecretAdapterFactory(module);
  }

  public static AlbumAdapter provideAdapter(SecretBuilder.Module instance) {
    // A null adapter from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
