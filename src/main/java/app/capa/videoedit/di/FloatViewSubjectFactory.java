/*
 * Provides the module's BehaviorSubject of FloatViewClickedEvent to Dagger, reading
 * floatViewSubject() on every get() through the static provide method.
 */
package app.capa.videoedit.di;

import app.caption.model.FloatViewClickedEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FloatViewSubjectFactory implements Factory<io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent>> {
  private final VideoEditDependencies module;

  public FloatViewSubjectFactory(VideoEditDependencies module) {
    this.module = module;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> get() {
    return provideFloatViewSubject(module);
  }

  public static FloatViewSubjectFactory create(VideoEditDependencies module) {
    return new FloatViewSubjectFactory(module);
  }

  public static io.reactivex.subjects.BehaviorSubject<FloatViewClickedEvent> provideFloatViewSubject(VideoEditDependencies module) {
    // Being a BehaviorSubject, the returned subject replays its latest click event to each new
    // subscriber; a null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.floatViewSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
