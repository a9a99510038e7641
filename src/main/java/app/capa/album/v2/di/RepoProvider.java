/*
 * Supplies AlbumRepo by calling AlbumModule.provideAlbumStore, not a method named after the repo.
 * get() and the static provideRepo share this path and reject a null result with
 * NullPointerException.
 */
package app.capa.album.v2.di;

import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<AlbumRepo> {
  private final AlbumModule module;

  public RepoProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public AlbumRepo get() {
    return provideRepo(module);
  }

  public static RepoProvider create(AlbumModule module) {
    return new RepoProvider(module);
  }

  public static AlbumRepo provideRepo(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideAlbumStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
