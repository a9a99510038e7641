/*
 * Supplies the SearchListPresenter from the SuggestModule's provideSuggestInteractor on each get,
 * leaving caching to the caller's DoubleCheck wrapper.
 */
package app.search.autocomplete.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchServiceFactory implements Factory<SearchListPresenter> {
  private final SuggestBuilder.SuggestModule module;

  public SearchServiceFactory(SuggestBuilder.SuggestModule module) {
    this.module = module;
  }

  public static SearchServiceFactory create(SuggestBuilder.SuggestModule module) {
    return new SearchServiceFactory(module);
  }

  public static SearchListPresenter provideSearchService(SuggestBuilder.SuggestModule instance) {
    // Rejects a null presenter with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSuggestInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchListPresenter get() {
    return provideSearchService(module);
  }
}
