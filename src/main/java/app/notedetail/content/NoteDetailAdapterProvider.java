package app.notedetail.content;

import l.h.a.h_2;

import m.m.Factory;
import m.m.Preconditions;

/**
 * Adapts NoteDetailModule.adapter() to a Factory. Each get() calls the module again; caching
 * happens only where the component wraps this in DoubleCheck.
 */
public final class NoteDetailAdapterProvider implements Factory<h_2> {

  private final NoteDetailComponents.NoteDetailModule module;

  public NoteDetailAdapterProvider(NoteDetailComponents.NoteDetailModule module) {
    this.module = module;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static h_2 provideAdapter(final NoteDetailComponents.NoteDetailModule module) {
    return Preconditions.checkNotNull(module.adapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoteDetailAdapterProvider create(NoteDetailComponents.NoteDetailModule module) {
    return new NoteDetailAdapterProvider(module);
  }

  @Override
  public h_2 get() {
    return provideAdapter(module);
  }

}
