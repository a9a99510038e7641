/*
 * Wraps a NoteCommentItemModule so its presenter can be fetched through the Factory interface.
 * Each get() passes the stored module to the static provide method, which calls providePresenter()
 * and throws NullPointerException with the given message if the result is null.
 */
package app.search.note.comment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentRepositoryFactory implements Factory<NoteCommentItemPresenter>
{
  private final NoteCommentItemBuilder.NoteCommentItemModule commentModule;

  public CommentRepositoryFactory(NoteCommentItemBuilder.NoteCommentItemModule commentModule)
  {
    this.commentModule = commentModule;
  }

  public static CommentRepositoryFactory create(NoteCommentItemBuilder.NoteCommentItemModule commentModule)
  {
    return new CommentRepositoryFactory(commentModule);
  }

  public static NoteCommentItemPresenter provideCommentRepository(NoteCommentItemBuilder.NoteCommentItemModule paramCommentModule)
  {
    // Nothing is cached here, so every call asks the module again; DaggerNoteCommentComponent
    // wraps this factory in DoubleCheck to get a single presenter.
    return Preconditions.checkNotNull(paramCommentModule.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoteCommentItemPresenter get()
  {
    return provideCommentRepository(this.commentModule);
  }
}
