/*
 * Supplies a SuggestionLoader by delegating to the SuggestModule's provideSuggestionLoader on
 * every get, with no caching of its own.
 */
package app.search.autocomplete.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoCompleteRepoFactory implements Factory<SuggestionLoader> {
  private final SuggestBuilder.SuggestModule module;

  public AutoCompleteRepoFactory(SuggestBuilder.SuggestModule module) {
    this.module = module;
  }

  public static AutoCompleteRepoFactory create(SuggestBuilder.SuggestModule module) {
    return new AutoCompleteRepoFactory(module);
  }

  public static SuggestionLoader provideAutoCompleteRepo(SuggestBuilder.SuggestModule instance) {
    // Fails fast with a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSuggestionLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SuggestionLoader get() {
    return provideAutoCompleteRepo(module);
  }
}
