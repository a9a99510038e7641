/*
 * Supplies the NoteDetailContentPresenter from the note detail module's presenter() as a Dagger
 * Factory and throws NullPointerException on null. Every get() calls the module again;
 * DaggerNoteDetailComponent caches it with DoubleCheck, giving one presenter per component.
 */
package app.notedetail.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteDetailPresenterProvider implements Factory<NoteDetailContentPresenter> {

  private final NoteDetailComponents.NoteDetailModule module;

  public NoteDetailPresenterProvider(NoteDetailComponents.NoteDetailModule module) {
    this.module = module;
  }

  public static NoteDetailPresenterProvider create(NoteDetailComponents.NoteDetailModule module) {
    return new NoteDetailPresenterProvider(module);
  }

  public static NoteDetailContentPresenter providePresenter(
      final NoteDetailComponents.NoteDetailModule module) {
    return Preconditions.checkNotNull(module.presenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NoteDetailContentPresenter get() {
    return providePresenter(module);
  }

}
