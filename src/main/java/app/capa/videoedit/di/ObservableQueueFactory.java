package app.capa.videoedit.di;

import app.capa.feature.video.videoedit.di.event.QueueEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the QueueEvent subject, which comes from the component's captionListenerSubject(); each
 * call delegates again.
 */
public final class ObservableQueueFactory implements Factory<io.reactivex.subjects.BehaviorSubject<QueueEvent>> {
  private final VideoEditDependencies component;

  public ObservableQueueFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<QueueEvent> get() {
    return provideObservableQueue(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<QueueEvent> provideObservableQueue(VideoEditDependencies component) {
    // Null from captionListenerSubject() fails here with NullPointerException rather than later in
    // a subscriber.
    return Preconditions.checkNotNull(component.captionListenerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableQueueFactory create(VideoEditDependencies component) {
    return new ObservableQueueFactory(component);
  }
}
