/*
 * Supplies the SaveProgressView binding by calling AlbumModule.provideProgressView on each get(),
 * through the static provideProgressView. A null view from the module throws NullPointerException
 * with an explanatory message, so a missing view fails at injection time.
 */
package app.capa.album.v2.di;

import app.capa.album.v2.di.AlbumBuilder.AlbumModule;
import com.lorvodex.top.ui.widgets.SaveProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProgressViewProvider implements Factory<SaveProgressView> {
  private final AlbumModule module;

  public ProgressViewProvider(AlbumModule module) {
    this.module = module;
  }

  @Override
  public SaveProgressView get() {
    return provideProgressView(module);
  }

  public static ProgressViewProvider create(AlbumModule module) {
    return new ProgressViewProvider(module);
  }

  public static SaveProgressView provideProgressView(AlbumModule instance) {
    return Preconditions.checkNotNull(instance.provideProgressView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
