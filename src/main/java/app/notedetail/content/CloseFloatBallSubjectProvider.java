package app.notedetail.content;

import m.m.Factory;
import m.m.Preconditions;

import p.a.g1.e;

import s.b2;

/**
 * Factory for the close-float-ball subject. Each get() asks the module afresh; the component's
 * DoubleCheck wrapper is what makes it one instance per component.
 */
public final class CloseFloatBallSubjectProvider implements Factory<e<b2>> {

  private final NoteDetailComponents.NoteDetailModule module;

  public CloseFloatBallSubjectProvider(NoteDetailComponents.NoteDetailModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static e<b2> provideCloseFloatBallSubject(final NoteDetailComponents.NoteDetailModule module) {
    return Preconditions.checkNotNull(module.closeFloatBallSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CloseFloatBallSubjectProvider create(NoteDetailComponents.NoteDetailModule module) {
    return new CloseFloatBallSubjectProvider(module);
  }

  @Override
  public e<b2> get() {
    return provideCloseFloatBallSubject(module);
  }

}
