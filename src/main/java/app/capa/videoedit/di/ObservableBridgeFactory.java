/*
 * Provides the component's CanvasParamChangedEvent BehaviorSubject. get() and the static provider
 * share one path, and a null from the component ends in NullPointerException.
 */
package app.capa.videoedit.di;

import app.caption.model.CanvasParamChangedEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the CanvasParamChangedEvent subject typed as io.reactivex.subjects.BehaviorSubject, taken from captionEventSubject() on
 * every get() call.
 */
public final class ObservableBridgeFactory implements Factory<io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent>> {
  /**
   * Held for the factory's lifetime; nothing else is stored.
   */
  private final VideoEditDependencies component;

  public ObservableBridgeFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent> get() {
    return provideObservableBridge(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<CanvasParamChangedEvent> provideObservableBridge(VideoEditDependencies component) {
    // As a BehaviorSubject, it hands each new subscriber the latest canvas parameter event, if one
    // was emitted, and then the later ones.
    return Preconditions.checkNotNull(component.captionEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ObservableBridgeFactory create(VideoEditDependencies component) {
    return new ObservableBridgeFactory(component);
  }
}
