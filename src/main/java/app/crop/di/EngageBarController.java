package app.crop.di;

import app.caption.model.TimelineEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the timeline-event subject; every get() delegates to the component, and any caching
 * has to be added by the caller.
 */
public final class EngageBarController implements Factory<io.reactivex.subjects.PublishSubject<TimelineEvent>> {
  private final AppComponent component;

  public EngageBarController(AppComponent component) {
    this.component = component;
  }

  public static EngageBarController create(AppComponent component) {
    return new EngageBarController(component);
  }

  public static io.reactivex.subjects.PublishSubject<TimelineEvent> provideTimelineSubject(AppComponent component) {
    // A null from the component throws NullPointerException here, so injected code can assume a
    // live subject.
    return Preconditions.checkNotNull(component.timelineSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.PublishSubject<TimelineEvent> get() {
    return provideTimelineSubject(component);
  }
}
