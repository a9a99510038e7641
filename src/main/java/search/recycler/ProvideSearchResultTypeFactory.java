/*
 * Dagger factory that supplies the SearchResultType by calling NoteModule.searchResultType() each
 * time get() runs; ResultNoteComponent wraps it in DoubleCheck, so the module is asked once per
 * component.
 */
package search.recycler;

import com.core.entities.search.model.SearchResultType;
import com.telnono.search.result.note.ResultNoteBuilder.NoteModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSearchResultTypeFactory implements Factory<SearchResultType> {
  private final NoteModule module;

  public ProvideSearchResultTypeFactory(NoteModule module) {
    this.module = module;
  }

  public static ProvideSearchResultTypeFactory create(NoteModule module) {
    return new ProvideSearchResultTypeFactory(module);
  }

  public static SearchResultType provideSearchResultType(NoteModule instance) {
    // Fails fast with NullPointerException if the module returns null, instead of passing null on
    // to the controller.
    return Preconditions.checkNotNull(instance.searchResultType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchResultType get() {
    return provideSearchResultType(module);
  }
}
