package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

/**
 * Factory for the Boolean Subject from module.provideShowKeyboardOrNotSubject(); each get() calls
 * the module again without caching.
 */
public final class BooleanSubjectProvider implements Factory<Subject<Boolean>> {
  private final SearchBuilder.SearchModule module;

  public BooleanSubjectProvider(SearchBuilder.SearchModule module) {
    this.module = module;
  }

  public static BooleanSubjectProvider create(SearchBuilder.SearchModule module) {
    return new BooleanSubjectProvider(module);
  }

  public static Subject<Boolean> provideBooleanSubject(SearchBuilder.SearchModule module) {
    // A null from provideShowKeyboardOrNotSubject() throws NullPointerException, since this binding
    // is not marked nullable.
    return Preconditions.checkNotNull(module.provideShowKeyboardOrNotSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<Boolean> get() {
    return provideBooleanSubject(module);
  }
}
