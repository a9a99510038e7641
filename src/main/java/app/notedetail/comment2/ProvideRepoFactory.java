package app.notedetail.comment2;

import app.notedetail.comment2.CommentListBuilder.CommentListModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the comment list presenter from CommentListModule.repo(); a null from the module throws
 * NullPointerException instead of reaching the controller.
 */
public final class ProvideRepoFactory implements Factory<CommentListPresenter> {
  private final CommentListModule module;

  public ProvideRepoFactory(CommentListModule module) {
    this.module = module;
  }

  @Override
  public CommentListPresenter get() {
    return provideRepo(module);
  }

  public static ProvideRepoFactory create(CommentListModule module) {
    return new ProvideRepoFactory(module);
  }

  /**
   * Static so the component can call the module method directly; the check fails fast when repo()
   * returns null.
   */
  public static CommentListPresenter provideRepo(CommentListModule instance) {
    return Preconditions.checkNotNull(instance.provideCommentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
