/*
 * Provides the module's timeCropOpSubject(), a PublishSubject of Unit, reading it again from the
 * module on each get().
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class TimeCropOpSubjectFactory implements Factory<PublishSubject<Unit>> {
  private final CropEditBuilder.CropEditModule module;

  public TimeCropOpSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Unit> get() {
    return provideTimeCropOpSubject(module);
  }

  public static TimeCropOpSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new TimeCropOpSubjectFactory(module);
  }

  /**
   * Shares its return type with TimeBtnSubjectFactory, so qualifiers decide which subject reaches
   * which field. A null result is rejected with a NullPointerException carrying this message.
   */
  public static PublishSubject<Unit> provideTimeCropOpSubject(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.timeCropOpSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
