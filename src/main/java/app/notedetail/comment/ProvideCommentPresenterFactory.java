package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.CommentModule;
import app.notedetail.comment2.NoteCommentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named for a presenter but returns NoteCommentModel from CommentModule.noteCommentModel; keep the
 * name and the type in step when editing.
 */
public final class ProvideCommentPresenterFactory implements Factory<NoteCommentModel> {
  private final CommentModule module;

  public ProvideCommentPresenterFactory(CommentModule module) {
    this.module = module;
  }

  @Override
  public NoteCommentModel get() {
    return proxyProvideCommentPresenter(module);
  }

  public static ProvideCommentPresenterFactory create(CommentModule module) {
    return new ProvideCommentPresenterFactory(module);
  }

  public static NoteCommentModel proxyProvideCommentPresenter(CommentModule instance) {
    // A null model throws at once, since the binding is not nullable.
    return Preconditions.checkNotNull(instance.provideInputHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
