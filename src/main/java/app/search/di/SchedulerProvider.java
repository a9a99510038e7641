/*
 * Dagger factory whose get() delegates to the static provideScheduler, which reads
 * module.albumAdapter() on every call; create() only wraps the constructor and the class holds
 * just the module reference.
 */
package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.drakeet.multitype.MultiTypeAdapter;

/**
 * Binds MultiTypeAdapter from module.albumAdapter(); two other factories here also bind MultiTypeAdapter from different
 * module methods.
 */
public final class SchedulerProvider implements Factory<MultiTypeAdapter> {
  private final SearchBuilder.Module module;

  public SchedulerProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static SchedulerProvider create(SearchBuilder.Module module) {
    return new SchedulerProvider(module);
  }

  public static MultiTypeAdapter provideScheduler(SearchBuilder.Module module) {
    // If albumAdapter() returns null, checkNotNull throws NullPointerException with this message,
    // so get() never yields null.
    return Preconditions.checkNotNull(module.albumAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideScheduler(module);
  }
}
