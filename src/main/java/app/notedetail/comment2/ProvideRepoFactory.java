package app.notedetail.comment2;

import app.notedetail.comment2.CommentListBuilder.CommentModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the comment list presenter from CommentModule.repo(); a null from the module throws
 * NullPointerException instead of reaching the controller.
 */
public final class ProvideRepoFactory implements Factory<CommentListPresenter> {
  private final CommentModule module;

  public ProvideRepoFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public CommentListPresenter get() {
    return provideRepo(module);
  }

  public static ProvideRepoFactory create(CommentModule module) {
    return new ProvideRepoFactory(module);
  }

  /**
   * Static so the component can call the module method directly; the check fails fast when repo()
   * returns null.
   */
  public static CommentListPresenter provideRepo(CommentModule instance) {
    return Preconditions.checkNotNull(instance.repo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
