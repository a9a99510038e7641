/*
 * Dagger factory for the PublishSubject of Events.CommentDialogEvent; create() only wraps the
 * constructor, and get() delegates to the static provideCommentDialogEvents, which calls
 * module.commentDialogEvents() each time without caching the result.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class CommentDialogEventsProvider implements Factory<PublishSubject<Events.CommentDialogEvent>> {
  private final SearchBuilder.Module module;

  public CommentDialogEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static CommentDialogEventsProvider create(SearchBuilder.Module module) {
    return new CommentDialogEventsProvider(module);
  }

  public static PublishSubject<Events.CommentDialogEvent> provideCommentDialogEvents(SearchBuilder.Module module) {
    // A null from commentDialogEvents() makes checkNotNull throw NullPointerException with this
    // message instead of returning it.
    return Preconditions.checkNotNull(module.commentDialogEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.CommentDialogEvent> get() {
    return provideCommentDialogEvents(module);
  }
}
