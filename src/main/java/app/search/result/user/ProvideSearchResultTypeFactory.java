/*
 * Reads the SearchResultType from a ResultUserModule each time get() is called. The static
 * provideSearchResultType does the same lookup without building a factory.
 */
package app.search.result.user;

import app.entities2.event.SearchResultType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchResultTypeFactory implements Factory<SearchResultType> {
  private final NotePageBuilder.ResultUserModule module;

  public ProvideSearchResultTypeFactory(NotePageBuilder.ResultUserModule module) {
    this.module = module;
  }

  public static ProvideSearchResultTypeFactory create(NotePageBuilder.ResultUserModule module) {
    return new ProvideSearchResultTypeFactory(module);
  }

  public static SearchResultType provideSearchResultType(NotePageBuilder.ResultUserModule instance) {
    // Rejects a null result type with NullPointerException, so consumers never receive null.
    return Preconditions.checkNotNull(instance.searchResultType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultType get() {
    return provideSearchResultType(module);
  }
}
