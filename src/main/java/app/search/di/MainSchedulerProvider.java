package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import l.h.a.h_2;

/**
 * Binds h_2 from module.noteAlbumAdapter(); it is the third h_2 binding, each using a different
 * module method.
 */
public final class MainSchedulerProvider implements Factory<h_2> {
  private final SearchBuilder.Module module;

  public MainSchedulerProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static MainSchedulerProvider create(SearchBuilder.Module module) {
    return new MainSchedulerProvider(module);
  }

  public static h_2 provideMainScheduler(SearchBuilder.Module module) {
    // A null from noteAlbumAdapter() throws NullPointerException here instead of injecting null.
    return Preconditions.checkNotNull(module.noteAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public h_2 get() {
    return provideMainScheduler(module);
  }
}
