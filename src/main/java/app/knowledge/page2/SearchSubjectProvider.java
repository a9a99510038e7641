package app.knowledge.page2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Factory for the action subject injected as actionObservable; the component caches it through
 * DoubleCheck.
 */
public final class SearchSubjectProvider implements Factory<p.a.g1.e<Object>> {
  private final SearchBuilder.SearchModule module;

  public SearchSubjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  @Override
  public p.a.g1.e<Object> get() {
    return provideSearchSubject(module);
  }

  public static SearchSubjectProvider create(SearchBuilder.SearchModule module) {
    return new SearchSubjectProvider(module);
  }

  public static p.a.g1.e<Object> provideSearchSubject(SearchBuilder.SearchModule module) {
    // Despite its name, provideKeyboardSubject supplies the action subject; the keyboard subject
    // comes from provideShowKeyboardOrNotSubject.
    return Preconditions.c(module.provideKeyboardSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
