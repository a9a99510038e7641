/*
 * Dagger factory whose get() forwards to the static provideMainScheduler; that method reads
 * module.noteAlbumAdapter() each time it runs, and the class keeps only the module reference given
 * at construction or through create().
 */
package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds MultiTypeAdapter from module.noteAlbumAdapter(); it is the third MultiTypeAdapter binding, each using a different
 * module method.
 */
public final class MainSchedulerProvider implements Factory<MultiTypeAdapter> {
  private final SearchBuilder.Module module;

  public MainSchedulerProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static MainSchedulerProvider create(SearchBuilder.Module module) {
    return new MainSchedulerProvider(module);
  }

  public static MultiTypeAdapter provideMainScheduler(SearchBuilder.Module module) {
    // A null from noteAlbumAdapter() makes checkNotNull throw NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.noteAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideMainScheduler(module);
  }
}
