/*
 * Dagger factory for the PublishSubject of Events.NoteMenuClickEvent; get() delegates to the
 * static provideNoteMenuClickEvents, which asks module.noteMenuClickEvents() on every call and
 * keeps no copy itself.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class NoteMenuClickEventsProvider implements Factory<PublishSubject<Events.NoteMenuClickEvent>> {
  private final SearchBuilder.Module module;

  public NoteMenuClickEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static NoteMenuClickEventsProvider create(SearchBuilder.Module module) {
    return new NoteMenuClickEventsProvider(module);
  }

  public static PublishSubject<Events.NoteMenuClickEvent> provideNoteMenuClickEvents(SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException with this message when noteMenuClickEvents()
    // returns null, so a missing subject fails at get().
    return Preconditions.checkNotNull(module.noteMenuClickEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.NoteMenuClickEvent> get() {
    return provideNoteMenuClickEvents(module);
  }
}
