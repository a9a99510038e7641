package app.index;

import app.guide.di.GuideModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.b;

/**
 * Supplies the GuideModel subject from the module's provideLastCategory; injected as guideSubject.
 */
public final class GuideSubjectFactory implements Factory<b<GuideModel>> {
  private final IndexBuilder.IndexModule module;

  public GuideSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static GuideSubjectFactory create(IndexBuilder.IndexModule module) {
    return new GuideSubjectFactory(module);
  }

  public static b<GuideModel> provideGuideSubject(IndexBuilder.IndexModule instance) {
    // Null from the module throws NullPointerException at provision.
    return Preconditions.checkNotNull(instance.provideLastCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public b<GuideModel> get() {
    return provideGuideSubject(module);
  }
}
