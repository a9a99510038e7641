/*
 * Returns the module's timeCropSubject() on every get() with no caching. Whether the subject is
 * shared therefore depends on the module or on a provider wrapped around this factory.
 */
package app.capa.videotemplate.crop;

import app.crop.edit.area.TimeCropEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class CropItemSubjectFactory implements Factory<PublishSubject<TimeCropEvent>> {
  private final CropEditBuilder.CropEditModule module;

  public CropItemSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<TimeCropEvent> get() {
    return provideCropItemSubject(module);
  }

  public static CropItemSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new CropItemSubjectFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message when the module returns
   * null, so a missing subject fails at injection time instead of later.
   */
  public static PublishSubject<TimeCropEvent> provideCropItemSubject(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.timeCropSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
