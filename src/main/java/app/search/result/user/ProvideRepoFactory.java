/*
 * Supplies the ResultUserRepo from a ResultUserModule on each get(), with no caching of its own;
 * DaggerResultUserComponent wraps it in DoubleCheck to get a single instance.
 */
package app.search.result.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepoFactory implements Factory<ResultUserRepo> {
  private final NotePageBuilder.ResultUserModule module;

  public ProvideRepoFactory(NotePageBuilder.ResultUserModule module) {
    this.module = module;
  }

  public static ProvideRepoFactory create(NotePageBuilder.ResultUserModule module) {
    return new ProvideRepoFactory(module);
  }

  public static ResultUserRepo provideRepo(NotePageBuilder.ResultUserModule instance) {
    // A null repo from the module throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.repo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultUserRepo get() {
    return provideRepo(module);
  }
}
