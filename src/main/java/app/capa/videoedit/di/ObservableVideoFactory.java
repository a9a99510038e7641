/*
 * Provides the EntranceClickEvent BehaviorSubject from entranceClickSubject(). get() calls
 * provideObservableVideo, which asks the component on every call and throws NullPointerException
 * if it gets null.
 */
package app.capa.videoedit.di;

import app.caption.model.EntranceClickEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Named as a video observable, but it provides the EntranceClickEvent subject typed as io.reactivex.subjects.BehaviorSubject
 * from entranceClickSubject().
 */
public final class ObservableVideoFactory implements Factory<io.reactivex.subjects.BehaviorSubject<EntranceClickEvent>> {
  /**
   * The sole field; the component decides whether the same subject comes back each time.
   */
  private final VideoEditDependencies component;

  public ObservableVideoFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> get() {
    return provideObservableVideo(component);
  }

  public static ObservableVideoFactory create(VideoEditDependencies component) {
    return new ObservableVideoFactory(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<EntranceClickEvent> provideObservableVideo(VideoEditDependencies component) {
    // New subscribers first receive the latest entrance click event, if any, which a
    // PublishSubject would not replay.
    return Preconditions.checkNotNull(component.entranceClickSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
