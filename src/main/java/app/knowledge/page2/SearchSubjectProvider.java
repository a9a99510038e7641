/*
 * Factory for the action PublishSubject: each get takes the subject from the SearchModule's
 * provideKeyboardSubject method and throws a NullPointerException on null. The search component
 * caches it, so inject and both subject getters share one instance.
 */
package app.knowledge.page2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Object>> {
  private final SearchBuilder.SearchModule module;

  public SearchSubjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<Object> get() {
    return provideSearchSubject(module);
  }

  public static SearchSubjectProvider create(SearchBuilder.SearchModule module) {
    return new SearchSubjectProvider(module);
  }

  public static io.reactivex.subjects.PublishSubject<Object> provideSearchSubject(SearchBuilder.SearchModule module) {
    return Preconditions.checkNotNull(module.provideKeyboardSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
