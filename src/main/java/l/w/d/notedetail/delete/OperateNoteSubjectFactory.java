package l.w.d.notedetail.delete;

import l.w.d.notedetail.delete.DeleteNoteBuilder.Dependencies;
import com.telnono.notedetail.content.video.delete.DeleteNoteController.NoteOperate;

import dagger.internal.Factory;

import io.reactivex.subjects.Subject;

import static dagger.internal.Preconditions.checkNotNull;

/**
 * Supplies the Subject of note operations. Each get() calls dependencies again unless it is
 * wrapped in DoubleCheck.
 */
public final class OperateNoteSubjectFactory implements Factory<Subject<NoteOperate>> {
  private final Dependencies dependencies;

  public OperateNoteSubjectFactory(Dependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static OperateNoteSubjectFactory create(Dependencies dependencies) {
    return new OperateNoteSubjectFactory(dependencies);
  }

  public static Subject<NoteOperate> provide(Dependencies dependencies) {
    // A null subject throws here, so the controller field never receives null through this path.
    return checkNotNull(dependencies.operateNoteSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Subject<NoteOperate> get() {
    return provide(dependencies);
  }
}
