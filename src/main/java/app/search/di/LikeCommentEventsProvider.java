/*
 * Dagger factory that supplies the PublishSubject of Events.LikeCommentEvent; get() forwards to
 * the static provideLikeCommentEvents, which calls module.likeCommentEvents() each time with no
 * caching in this class.
 */
package app.search.di;

import app.entities2.Events;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class LikeCommentEventsProvider implements Factory<PublishSubject<Events.LikeCommentEvent>> {
  private final SearchBuilder.Module module;

  public LikeCommentEventsProvider(SearchBuilder.Module module) {
    this.module = module;
  }

  public static LikeCommentEventsProvider create(SearchBuilder.Module module) {
    return new LikeCommentEventsProvider(module);
  }

  public static PublishSubject<Events.LikeCommentEvent> provideLikeCommentEvents(SearchBuilder.Module module) {
    // checkNotNull throws NullPointerException carrying this message if likeCommentEvents()
    // returns null, instead of handing null to the injected consumer.
    return Preconditions.checkNotNull(module.likeCommentEvents(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<Events.LikeCommentEvent> get() {
    return provideLikeCommentEvents(module);
  }
}
