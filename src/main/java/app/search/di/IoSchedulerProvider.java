/*
 * Dagger factory whose get() delegates to the static provideIoScheduler, which reads
 * module.commonAlbumAdapter() on every call and stores nothing itself; create() only wraps the
 * constructor around the given module.
 */
package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds MultiTypeAdapter from module.commonAlbumAdapter(), separate from the other two MultiTypeAdapter factories in this
 * package.
 */
public final class IoSchedulerProvider implements Factory<MultiTypeAdapter> {
  private final SearchBuilder.Module module;

  public IoSchedulerProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static IoSchedulerProvider create(SearchBuilder.Module module) {
    return new IoSchedulerProvider(module);
  }

  public static MultiTypeAdapter provideIoScheduler(SearchBuilder.Module module) {
    // If commonAlbumAdapter() returns null, checkNotNull throws NullPointerException with this
    // message, so the adapter binding never yields null.
    return Preconditions.checkNotNull(module.commonAlbumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideIoScheduler(module);
  }
}
