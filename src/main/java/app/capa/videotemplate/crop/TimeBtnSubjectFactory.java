package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;
import s.b2;

/**
 * Provides the b2 stream named "TemplateVideoCropBtn". It has the same type as
 * TimeCropOpSubjectFactory, so mixing them up still compiles.
 */
public final class TimeBtnSubjectFactory implements Factory<e<b2>> {
  private final CropEditBuilder.DaggerComponent module;

  public TimeBtnSubjectFactory(CropEditBuilder.DaggerComponent module) {
    this.module = module;
  }

  @Override
  public e<b2> get() {
    return provideTimeBtnSubject(module);
  }

  public static TimeBtnSubjectFactory create(CropEditBuilder.DaggerComponent module) {
    return new TimeBtnSubjectFactory(module);
  }

  /**
   * A null from timeBtnSubject() throws NullPointerException.
   */
  public static e<b2> provideTimeBtnSubject(CropEditBuilder.DaggerComponent instance) {
    return Preconditions.checkNotNull(instance.timeBtnSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
