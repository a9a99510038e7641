package app.notedetail.comment;

import app.notedetail.comment.CommentBuilder.AppComponent;
import app.notedetail.comment2.NoteCommentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named for a presenter but returns NoteCommentModel from AppComponent.noteCommentModel; keep the
 * name and the type in step when editing.
 */
public final class ProvideCommentPresenterFactory implements Factory<NoteCommentModel> {
  private final AppComponent module;

  public ProvideCommentPresenterFactory(AppComponent module) {
    this.module = module;
  }

  @Override
  public NoteCommentModel get() {
    return proxyProvideCommentPresenter(module);
  }

  public static ProvideCommentPresenterFactory create(AppComponent module) {
    return new ProvideCommentPresenterFactory(module);
  }

  public static NoteCommentModel proxyProvideCommentPresenter(AppComponent instance) {
    // A null model throws at once, since the binding is not nullable.
    return Preconditions.checkNotNull(instance.noteCommentModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
