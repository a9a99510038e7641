/*
 * Factory for the HostActivity: each get calls the SearchModule's provideActivity and throws a
 * NullPointerException with a fixed message if it returns null. The search component wraps it in
 * DoubleCheck, so one activity instance is shared.
 */
package app.knowledge.page2;

import app.base.HostActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchActivityProvider implements Factory<HostActivity> {
  private final SearchBuilder.SearchModule module;

  public SearchActivityProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public HostActivity get() {
    return provideActivity(module);
  }

  public static SearchActivityProvider create(SearchBuilder.SearchModule module) {
    return new SearchActivityProvider(module);
  }

  public static HostActivity provideActivity(SearchBuilder.SearchModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
