/*
 * Dagger factory for the PublishSubject of GuideModel, taken from the module's
 * provideEventSubject. IndexComponent memoizes it, injects it as IndexPresenter.hideGuideSubject
 * and exposes the same instance through eventStream.
 */
package app.index;

import app.guide.di.GuideModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class HideGuideSubjectFactory implements Factory<PublishSubject<GuideModel>> {
  private final IndexBuilder.IndexModule module;

  public HideGuideSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static HideGuideSubjectFactory create(IndexBuilder.IndexModule module) {
    return new HideGuideSubjectFactory(module);
  }

  /**
   * A null from provideEventSubject throws NullPointerException with this message rather than
   * returning null.
   */
  public static PublishSubject<GuideModel> provideHideGuideSubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PublishSubject<GuideModel> get() {
    return provideHideGuideSubject(module);
  }
}
