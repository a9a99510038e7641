/*
 * Supplies the close-float-ball PublishSubject<Unit> from the note detail module as a Dagger
 * Factory. Each get() calls the module again, so any sharing of the subject comes from the module
 * or from a caching wrapper such as DoubleCheck.
 */
package app.notedetail.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;

public final class CloseFloatBallSubjectProvider implements Factory<PublishSubject<Unit>> {

  private final NoteDetailComponents.NoteDetailModule module;

  public CloseFloatBallSubjectProvider(NoteDetailComponents.NoteDetailModule module) {
    this.module = module;
  }

  public static PublishSubject<Unit> provideCloseFloatBallSubject(final NoteDetailComponents.NoteDetailModule module) {
    // A null from the module throws a NullPointerException with this message instead of handing on
    // a null subject.
    return Preconditions.checkNotNull(module.closeFloatBallSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloseFloatBallSubjectProvider create(NoteDetailComponents.NoteDetailModule module) {
    return new CloseFloatBallSubjectProvider(module);
  }

  @Override
  public PublishSubject<Unit> get() {
    return provideCloseFloatBallSubject(module);
  }

}
