/*
 * Adapts AppComponent.playStateSubject() to a Dagger Factory, so the PlayStateEvent subject can be
 * obtained through a Provider.
 */
package app.crop.di;

import app.caption.model.PlayStateEvent;
import app.crop.di.AppProtos.AppComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the play-state subject, typed as BehaviorSubject; it adds no caching, and each get() reads
 * the component again.
 */
public final class CropModeSwitchMap implements Factory<io.reactivex.subjects.BehaviorSubject<PlayStateEvent>> {
  private final AppComponent component;

  public CropModeSwitchMap(AppComponent component) {
    this.component = component;
  }

  public static CropModeSwitchMap create(AppComponent component) {
    return new CropModeSwitchMap(component);
  }

  /**
   * Checks the component's result for null and throws NullPointerException with the message below
   * if it is null; otherwise the BehaviorSubject is returned as the component gave it.
   */
  public static io.reactivex.subjects.BehaviorSubject<PlayStateEvent> providePlayStateSubject(AppComponent component) {
    return Preconditions.checkNotNull(component.playStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<PlayStateEvent> get() {
    return providePlayStateSubject(component);
  }
}
