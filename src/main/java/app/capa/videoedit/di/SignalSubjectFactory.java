/*
 * Exposes the ShowZoomVideoCanvasEvent BehaviorSubject. get() and the static provideSignalSubject
 * share one path, and a null from the component throws NullPointerException before it reaches any
 * subscriber.
 */
package app.capa.videoedit.di;

import app.caption.model.ShowZoomVideoCanvasEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ShowZoomVideoCanvasEvent subject, which comes from the component's captionPlaceholderBSubject();
 * each get() call delegates again.
 */
public final class SignalSubjectFactory implements Factory<io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent>> {
  private final VideoEditDependencies component;

  public SignalSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent> get() {
    return provideSignalSubject(component);
  }

  public static SignalSubjectFactory create(VideoEditDependencies component) {
    return new SignalSubjectFactory(component);
  }

  public static io.reactivex.subjects.BehaviorSubject<ShowZoomVideoCanvasEvent> provideSignalSubject(VideoEditDependencies component) {
    // captionPlaceholderBSubject() is a different method from captionPlaceholderSubject(), which
    // AssetSubjectFactory uses. New subscribers here get the latest zoom event replayed, if there
    // is one.
    return Preconditions.checkNotNull(component.captionPlaceholderBSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
