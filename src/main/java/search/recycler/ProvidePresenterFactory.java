/*
 * Dagger factory that supplies SearchListPresenter by calling NoteModule.presenter() on each get()
 * and adds no caching of its own; ResultNoteComponent wraps it in DoubleCheck to keep one
 * presenter per component.
 */
package search.recycler;

import com.telnono.search.result.note.ResultNoteBuilder.NoteModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePresenterFactory implements Factory<SearchListPresenter> {
  private final NoteModule module;

  public ProvidePresenterFactory(NoteModule module) {
    this.module = module;
  }

  public static ProvidePresenterFactory create(NoteModule module) {
    return new ProvidePresenterFactory(module);
  }

  public static SearchListPresenter providePresenter(NoteModule instance) {
    // A null from the module throws NullPointerException here, carrying this message.
    return Preconditions.checkNotNull(instance.presenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchListPresenter get() {
    return providePresenter(module);
  }
}
