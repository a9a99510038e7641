/*
 * Dagger factory for the BehaviorSubject of GuideModel, taken from the module's
 * provideLastCategory. IndexComponent wraps it in DoubleCheck, injects it as
 * IndexPresenter.guideSubject and also returns it from modelStream.
 */
package app.index;

import app.guide.di.GuideModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;

public final class GuideSubjectFactory implements Factory<BehaviorSubject<GuideModel>> {
  private final IndexBuilder.IndexModule module;

  public GuideSubjectFactory(IndexBuilder.IndexModule module) {
    this.module = module;
  }

  public static GuideSubjectFactory create(IndexBuilder.IndexModule module) {
    return new GuideSubjectFactory(module);
  }

  /**
   * Fails with NullPointerException if provideLastCategory returns null, so callers never receive
   * a null subject.
   */
  public static BehaviorSubject<GuideModel> provideGuideSubject(IndexBuilder.IndexModule instance) {
    return Preconditions.checkNotNull(instance.provideLastCategory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorSubject<GuideModel> get() {
    return provideGuideSubject(module);
  }
}
