package app.search.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

/**
 * Factory for the Boolean Subject from module.booleanSubject(); each get() calls the module again
 * without caching.
 */
public final class BooleanSubjectProvider implements Factory<Subject<Boolean>> {
  private final SearchBuilder.Module module;

  public BooleanSubjectProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static BooleanSubjectProvider create(SearchBuilder.Module module) {
    return new BooleanSubjectProvider(module);
  }

  public static Subject<Boolean> provideBooleanSubject(SearchBuilder.Module module) {
    // A null from booleanSubject() throws NullPointerException, since this binding is not marked
    // nullable.
    return Preconditions.checkNotNull(module.booleanSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<Boolean> get() {
    return provideBooleanSubject(module);
  }
}
