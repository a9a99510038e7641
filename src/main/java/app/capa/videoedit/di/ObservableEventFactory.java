package app.capa.videoedit.di;

import app.caption.model.ContainerStateEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ContainerStateEvent subject typed as p.a.g1.b from containerStateSubject(); the
 * factory keeps no copy of it.
 */
public final class ObservableEventFactory implements Factory<p.a.g1.b<ContainerStateEvent>> {
  private final VideoEditBuilder.Component component;

  public ObservableEventFactory(VideoEditBuilder.Component component) {
    this.component = component;
  }

  @Override
  public p.a.g1.b<ContainerStateEvent> get() {
    return provideObservableEvent(component);
  }

  public static p.a.g1.b<ContainerStateEvent> provideObservableEvent(VideoEditBuilder.Component component) {
    // A null from containerStateSubject() fails at injection with NullPointerException.
    return Preconditions.checkNotNull(component.containerStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableEventFactory create(VideoEditBuilder.Component component) {
    return new ObservableEventFactory(component);
  }
}
