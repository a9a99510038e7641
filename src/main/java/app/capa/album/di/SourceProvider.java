/*
 * Supplies the String bound to the album controller's source field by calling
 * AlbumModule2.provideSource. get() goes through the static provideSource, which rejects a null
 * return with NullPointerException.
 */
package app.capa.album.di;

import app.capa.album.di.AlbumBuilder.AlbumModule2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SourceProvider implements Factory<String> {
  private final AlbumModule2 module;

  public SourceProvider(AlbumModule2 module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideSource(module);
  }

  public static SourceProvider create(AlbumModule2 module) {
    return new SourceProvider(module);
  }

  public static String provideSource(AlbumModule2 instance) {
    return Preconditions.checkNotNull(instance.provideSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
