/*
 * Hands out the FilterSwipeEvent PublishSubject held by the component. get() and the static
 * provider follow the same path, so callers can use the static form without creating a factory
 * instance.
 */
package app.capa.videoedit.di;

import app.caption.model.FilterSwipeEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the FilterSwipeEvent subject typed as io.reactivex.subjects.PublishSubject, delegating to filterSwipeSubject() on
 * every get() call.
 */
public final class ActionSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<FilterSwipeEvent>> {
  /**
   * Kept for the factory's lifetime and read on every get(), so the component's scoping decides
   * whether callers see one subject or several.
   */
  private final VideoEditDependencies component;

  public ActionSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<FilterSwipeEvent> get() {
    return provideActionSubject(component);
  }

  public static ActionSubjectFactory create(VideoEditDependencies component) {
    return new ActionSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<FilterSwipeEvent> provideActionSubject(VideoEditDependencies component) {
    // A PublishSubject emits only items sent after a subscriber joins. A null from
    // filterSwipeSubject() fails here with NullPointerException.
    return Preconditions.checkNotNull(component.filterSwipeSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
