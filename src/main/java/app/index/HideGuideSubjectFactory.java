package app.index;

import app.guide.di.GuideModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import p.a.g1.e;

/**
 * Supplies the GuideModel subject from the module's provideEventSubject; injected as
 * hideGuideSubject and exposed as eventStream.
 */
public final class HideGuideSubjectFactory implements Factory<e<GuideModel>> {
  private final IndexBuilder.IndexModule module;

  public HideGuideSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static HideGuideSubjectFactory create(IndexBuilder.IndexModule module) {
    return new HideGuideSubjectFactory(module);
  }

  public static e<GuideModel> provideHideGuideSubject(IndexBuilder.IndexModule instance) {
    // Null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e<GuideModel> get() {
    return provideHideGuideSubject(module);
  }
}
