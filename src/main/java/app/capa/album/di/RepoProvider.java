/*
 * Supplies the AlbumViewHolder binding by calling AlbumModule2.provideViewHolder. get() delegates
 * to the static provideRepo, which throws NullPointerException with a message if the module
 * returns null.
 */
package app.capa.album.di;

import app.capa.album.di.AlbumBuilder.AlbumModule2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepoProvider implements Factory<AlbumViewHolder> {
  private final AlbumModule2 module;

  public RepoProvider(AlbumModule2 module) {
    this.module = module;
  }

  @Override
  public AlbumViewHolder get() {
    return provideRepo(module);
  }

  public static RepoProvider create(AlbumModule2 module) {
    return new RepoProvider(module);
  }

  public static AlbumViewHolder provideRepo(AlbumModule2 instance) {
    return Preconditions.checkNotNull(instance.provideViewHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
