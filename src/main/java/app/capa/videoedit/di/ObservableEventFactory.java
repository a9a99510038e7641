/*
 * Hands out the ContainerStateEvent BehaviorSubject from the component. get() forwards to
 * provideObservableEvent, which calls containerStateSubject() every time and rejects null with
 * NullPointerException.
 */
package app.capa.videoedit.di;

import app.caption.model.ContainerStateEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContainerStateEvent subject typed as io.reactivex.subjects.BehaviorSubject from containerStateSubject(); the
 * factory keeps no copy of it.
 */
public final class ObservableEventFactory implements Factory<io.reactivex.subjects.BehaviorSubject<ContainerStateEvent>> {
  /**
   * This is the factory's only state, so the component decides all sharing of the subject.
   */
  private final VideoEditDependencies component;

  public ObservableEventFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> get() {
    return provideObservableEvent(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<ContainerStateEvent> provideObservableEvent(VideoEditDependencies component) {
    // New subscribers first receive the most recent container state, if one was emitted, and then
    // later updates.
    return Preconditions.checkNotNull(component.containerStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableEventFactory create(VideoEditDependencies component) {
    return new ObservableEventFactory(component);
  }
}
