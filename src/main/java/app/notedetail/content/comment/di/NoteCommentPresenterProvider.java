/*
 * Supplies the NoteCommentPresenter from the comment module's presenter() as a Dagger Factory and
 * throws NullPointerException on null. Each get() calls the module again;
 * DaggerNoteCommentComponent caches it with DoubleCheck, giving one presenter per component.
 */
package app.notedetail.content.comment.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteCommentPresenterProvider implements Factory<NoteCommentPresenter> {

  private final NoteCommentBuilder.NoteCommentModule module;

  public NoteCommentPresenterProvider(NoteCommentBuilder.NoteCommentModule module) {
    this.module = module;
  }

  public static NoteCommentPresenterProvider create(NoteCommentBuilder.NoteCommentModule module) {
    return new NoteCommentPresenterProvider(module);
  }

  public static NoteCommentPresenter providePresenter(
      final NoteCommentBuilder.NoteCommentModule module) {
    return Preconditions.checkNotNull(module.presenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoteCommentPresenter get() {
    return providePresenter(module);
  }

}
