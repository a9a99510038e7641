/*
 * Dagger factory for ResultNoteRepository; get() forwards to the static
 * provideResultNoteRepository, which calls module.resultNoteRepository() on each request, so any
 * reuse of one repository depends on the module.
 */
package app.search.di;

import search.recycler.ResultNoteRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultNoteRepositoryProvider implements Factory<ResultNoteRepository> {
  private final SearchBuilder.Module module;

  public ResultNoteRepositoryProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static ResultNoteRepositoryProvider create(SearchBuilder.Module module) {
    return new ResultNoteRepositoryProvider(module);
  }

  public static ResultNoteRepository provideResultNoteRepository(SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException carrying this message if resultNoteRepository()
    // returns null.
    return Preconditions.checkNotNull(module.resultNoteRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultNoteRepository get() {
    return provideResultNoteRepository(module);
  }
}
