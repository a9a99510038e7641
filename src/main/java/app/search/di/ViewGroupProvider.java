package app.search.di;

import android.view.ViewGroup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's ViewGroup; each get() returns whatever viewGroup() returns at that
 * moment.
 */
public final class ViewGroupProvider implements Factory<ViewGroup> {
  private final SearchBuilder.Module module;

  public ViewGroupProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static ViewGroupProvider create(SearchBuilder.Module module) {
    return new ViewGroupProvider(module);
  }

  public static ViewGroup provideViewGroup(SearchBuilder.Module module) {
    // Null from viewGroup() throws NullPointerException, so a missing container fails at
    // injection.
    return Preconditions.checkNotNull(module.viewGroup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewGroup get() {
    return provideViewGroup(module);
  }
}
