package app.capa.videotemplate.crop;

import app.crop.edit.area.TimeLineCreateEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

/**
 * Provides the timeline creation event stream. Each get() calls timeLineCreateSubject() again.
 */
public final class TimeLineCreateSubjectFactory implements Factory<PublishSubject<TimeLineCreateEvent>> {
  private final CropEditBuilder.DaggerComponent module;

  public TimeLineCreateSubjectFactory(CropEditBuilder.DaggerComponent module) {
    this.module = module;
  }

  @Override
  public PublishSubject<TimeLineCreateEvent> get() {
    return provideTimeLineCreateSubject(module);
  }

  public static TimeLineCreateSubjectFactory create(CropEditBuilder.DaggerComponent module) {
    return new TimeLineCreateSubjectFactory(module);
  }

  /**
   * A null subject throws NullPointerException, so the injected timeline stream is non-null
   * through this factory.
   */
  public static PublishSubject<TimeLineCreateEvent> provideTimeLineCreateSubject(
      CropEditBuilder.DaggerComponent instance) {
    return Preconditions.checkNotNull(instance.timeLineCreateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
