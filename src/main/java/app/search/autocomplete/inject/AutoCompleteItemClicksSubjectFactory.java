/*
 * Supplies the PublishSubject of (Integer, AutoCompleteItem) pairs by asking the SuggestModule's
 * provideSuggestSubject each time get runs. Any caching has to come from a wrapper such as the
 * DoubleCheck used in SearchComponentImpl.
 */
package app.search.autocomplete.inject;

import app.search.model.AutoCompleteItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;

public final class AutoCompleteItemClicksSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>>> {
  private final SuggestBuilder.SuggestModule module;

  public AutoCompleteItemClicksSubjectFactory(SuggestBuilder.SuggestModule module) {
    this.module = module;
  }

  public static AutoCompleteItemClicksSubjectFactory create(SuggestBuilder.SuggestModule module) {
    return new AutoCompleteItemClicksSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>> provideAutoCompleteItemClicksSubject(SuggestBuilder.SuggestModule instance) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // subject reaching injected controllers.
    return Preconditions.checkNotNull(instance.provideSuggestSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Pair<Integer, AutoCompleteItem>> get() {
    return provideAutoCompleteItemClicksSubject(module);
  }
}
