package app.search.di;

import android.view.ViewGroup;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the module's ViewGroup; each get() returns whatever provideParentViewGroup() returns
 * at that moment.
 */
public final class ViewGroupProvider implements Factory<ViewGroup> {
  private final SearchBuilder.SearchModule module;

  public ViewGroupProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  public static ViewGroupProvider create(SearchBuilder.SearchModule module) {
    return new ViewGroupProvider(module);
  }

  public static ViewGroup provideViewGroup(SearchBuilder.SearchModule module) {
    // Null from provideParentViewGroup() throws NullPointerException, so a missing container fails
    // at injection.
    return Preconditions.checkNotNull(module.provideParentViewGroup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ViewGroup get() {
    return provideViewGroup(module);
  }
}
