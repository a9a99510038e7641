/*
 * Provides the ContainerParamEvent BehaviorSubject from captionListenerSubject(). get() and static
 * callers both go through provideObservableQueue, which throws NullPointerException if the
 * component returns null.
 */
package app.capa.videoedit.di;

import app.caption.model.ContainerParamEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContainerParamEvent subject, which comes from the component's captionListenerSubject(); each
 * call delegates again.
 */
public final class ObservableQueueFactory implements Factory<io.reactivex.subjects.BehaviorSubject<ContainerParamEvent>> {
  /**
   * The only state held; no subject is cached here.
   */
  private final VideoEditDependencies component;

  public ObservableQueueFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> get() {
    return provideObservableQueue(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<ContainerParamEvent> provideObservableQueue(VideoEditDependencies component) {
    // A BehaviorSubject replays its latest container parameter event, if there is one, to each new
    // subscriber before later ones.
    return Preconditions.checkNotNull(component.captionListenerSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableQueueFactory create(VideoEditDependencies component) {
    return new ObservableQueueFactory(component);
  }
}
