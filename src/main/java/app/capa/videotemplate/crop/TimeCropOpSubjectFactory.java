package app.capa.videotemplate.crop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;
import s.b2;

/**
 * Provides the b2 stream named "TemplateVideoCrop". It is the same type as the button stream, so
 * only the qualifier separates them.
 */
public final class TimeCropOpSubjectFactory implements Factory<e<b2>> {
  private final CropEditBuilder.DaggerComponent module;

  public TimeCropOpSubjectFactory(CropEditBuilder.DaggerComponent module) {
    this.module = module;
  }

  @Override
  public e<b2> get() {
    return provideTimeCropOpSubject(module);
  }

  public static TimeCropOpSubjectFactory create(CropEditBuilder.DaggerComponent module) {
    return new TimeCropOpSubjectFactory(module);
  }

  /**
   * A null from timeCropOpSubject() throws NullPointerException.
   */
  public static e<b2> provideTimeCropOpSubject(CropEditBuilder.DaggerComponent instance) {
    return Preconditions.checkNotNull(instance.timeCropOpSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
