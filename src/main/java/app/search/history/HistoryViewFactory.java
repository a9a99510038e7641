/*
 * Supplies a SearchHistoryRepository by asking the module's getRepository on each get call,
 * without caching; HistoryComponent wraps it in DoubleCheck so one repository is reused per
 * component.
 */
package app.search.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator of {@link SearchHistoryRepository}.
 *
 */
public final class HistoryViewFactory implements Factory<SearchHistoryRepository> {
  private final SearchHistoryBuilder.SearchHistoryModule module;

  public HistoryViewFactory(SearchHistoryBuilder.SearchHistoryModule module) {
    this.module = module;
  }

  @Override
  public SearchHistoryRepository get() {
    return provideHistoryView(module);
  }

  public static HistoryViewFactory create(SearchHistoryBuilder.SearchHistoryModule module) {
    return new HistoryViewFactory(module);
  }

  /**
   * A null from getRepository throws NullPointerException with the message shown rather than
   * reaching the interactor.
   */
  public static SearchHistoryRepository provideHistoryView(SearchHistoryBuilder.SearchHistoryModule instance) {
    return Preconditions.checkNotNull(instance.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
