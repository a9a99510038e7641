/*
 * Provides the CaptionPlayLayerEvent PublishSubject from playLayerEventSubject(). get() delegates
 * to the static provider, which asks the component on each call.
 */
package app.capa.videoedit.di;

import app.caption.model.CaptionPlayLayerEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent>> {
  private final VideoEditDependencies component;

  public EventSubjectFactory(VideoEditDependencies component) {
    this.component = component;
  }

  @Override
  public io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent> get() {
    return provideEventSubject(component);
  }

  public static EventSubjectFactory create(VideoEditDependencies component) {
    return new EventSubjectFactory(component);
  }

  public static io.reactivex.subjects.PublishSubject<CaptionPlayLayerEvent> provideEventSubject(VideoEditDependencies component) {
    // New subscribers to a PublishSubject receive only events emitted after they subscribe, none
    // from before. A null subject from the component throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(component.playLayerEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
