/*
 * Supplies the MultiTypeAdapter from the note detail module's adapter() as a Dagger Factory and
 * turns a null result into a NullPointerException. Each get() calls the module anew;
 * DaggerNoteDetailComponent wraps this in DoubleCheck so it keeps one adapter per component.
 */
package app.notedetail.content;

import com.drakeet.multitype.MultiTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoteDetailAdapterProvider implements Factory<MultiTypeAdapter> {

  private final NoteDetailComponents.NoteDetailModule module;

  public NoteDetailAdapterProvider(NoteDetailComponents.NoteDetailModule module) {
    this.module = module;
  }

  public static MultiTypeAdapter provideAdapter(final NoteDetailComponents.NoteDetailModule module) {
    return Preconditions.checkNotNull(module.adapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoteDetailAdapterProvider create(NoteDetailComponents.NoteDetailModule module) {
    return new NoteDetailAdapterProvider(module);
  }

  @Override
  public MultiTypeAdapter get() {
    return provideAdapter(module);
  }

}
