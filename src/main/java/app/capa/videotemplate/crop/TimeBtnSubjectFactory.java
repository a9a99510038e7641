/*
 * Provides the module's timeBtnSubject(), a PublishSubject of Unit events, asking the module on
 * every get().
 */
package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

public final class TimeBtnSubjectFactory implements Factory<PublishSubject<Unit>> {
  private final CropEditBuilder.CropEditModule module;

  public TimeBtnSubjectFactory(CropEditBuilder.CropEditModule module) {
    this.module = module;
  }

  @Override
  public PublishSubject<Unit> get() {
    return provideTimeBtnSubject(module);
  }

  public static TimeBtnSubjectFactory create(CropEditBuilder.CropEditModule module) {
    return new TimeBtnSubjectFactory(module);
  }

  /**
   * Its return type equals the one TimeCropOpSubjectFactory returns, so only a qualifier can tell
   * the two apart. A null from the module throws a NullPointerException with the message below.
   */
  public static PublishSubject<Unit> provideTimeBtnSubject(CropEditBuilder.CropEditModule instance) {
    return Preconditions.checkNotNull(instance.timeBtnSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
