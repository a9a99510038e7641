/*
 * Exposes the module's timeLineCreateSubject(), a PublishSubject of TimelineHolder values, to
 * Dagger. It calls the module afresh on every get(), with no caching here.
 */
package app.capa.videotemplate.crop;

import app.crop.edit.area.TimelineHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TimeLineCreateSubjectFactory implements Factory<PublishSubject<TimelineHolder>> {
  private final CropEditBuilder.CropEditModule module;

  public TimeLineCreateSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<TimelineHolder> get() {
    return provideTimeLineCreateSubject(module);
  }

  public static TimeLineCreateSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new TimeLineCreateSubjectFactory(module);
  }

  /**
   * checkNotNull raises a NullPointerException with this message when the module returns null, so
   * consumers always receive a non-null subject.
   */
  public static PublishSubject<TimelineHolder> provideTimeLineCreateSubject(
      CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.timeLineCreateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
