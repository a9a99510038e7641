/*
 * Supplies the MultiTypeAdapter by calling the SuggestModule's provideAdapter on each get.
 * SearchComponentImpl wraps it in DoubleCheck so that one adapter is shared per component.
 */
package app.search.autocomplete.inject;

import com.drakeet.multitype.MultiTypeAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchRepoFactory implements Factory<MultiTypeAdapter> {
  private final SuggestBuilder.SuggestModule module;

  public SearchRepoFactory(SuggestBuilder.SuggestModule module) {
    this.module = module;
  }

  public static SearchRepoFactory create(SuggestBuilder.SuggestModule module) {
    return new SearchRepoFactory(module);
  }

  public static MultiTypeAdapter provideSearchRepo(SuggestBuilder.SuggestModule instance) {
    // A null adapter from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MultiTypeAdapter get() {
    return provideSearchRepo(module);
  }
}
