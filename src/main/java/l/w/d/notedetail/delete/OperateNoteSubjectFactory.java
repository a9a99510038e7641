/*
 * Exposes the delete module's provideOperateSubject() as a Dagger Factory for the Subject of
 * NoteOperate events. It caches nothing, and each get() asks the module again. The component's
 * DoubleCheck wrapper is what makes repeated injections share one subject.
 */
package l.w.d.notedetail.delete;

import l.w.d.notedetail.delete.DeleteNoteBuilder.DeleteNoteModule;
import l.w.d.notedetail.delete.DeleteNoteController.NoteOperate;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import static dagger.internal.Preconditions.checkNotNull;

public final class OperateNoteSubjectFactory implements Factory<Subject<NoteOperate>> {
  private final DeleteNoteModule dependencies;

  public OperateNoteSubjectFactory(DeleteNoteModule dependencies) {
    this.dependencies = dependencies;
  }

  public static OperateNoteSubjectFactory create(DeleteNoteModule dependencies) {
    return new OperateNoteSubjectFactory(dependencies);
  }

  public static Subject<NoteOperate> provide(DeleteNoteModule dependencies) {
    return checkNotNull(dependencies.provideOperateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<NoteOperate> get() {
    return provide(dependencies);
  }
}
