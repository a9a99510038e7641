/*
 * Sets a GuideController's presenter, guide subject and hide-guide subject from three providers.
 * injectMembers reads each provider once per call, in that order, and hands the value to a static
 * setter that writes the field without checks. The guide component calls the two subject setters
 * directly with its own null-checked values.
 */
package app.guide.di;

import app.core.controller.PresenterInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GuideControllerInjector implements MembersInjector<GuideController> {
  private final Provider<GuideCardController> presenterProvider;

  /**
   * A BehaviorSubject replays its latest GuideModel to new subscribers. The PublishSubject below
   * delivers only models emitted after subscription.
   */
  private final Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<GuideModel>> hideGuideSubjectProvider;

  public GuideControllerInjector(
      Provider<GuideCardController> presenterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<GuideModel>> hideGuideSubjectProvider) {
    this.presenterProvider = presenterProvider;
    this.guideSubjectProvider = guideSubjectProvider;
    this.hideGuideSubjectProvider = hideGuideSubjectProvider;
  }

  public static MembersInjector<GuideController> create(
      Provider<GuideCardController> presenterProvider,
      Provider<io.reactivex.subjects.BehaviorSubject<GuideModel>> guideSubjectProvider,
      Provider<io.reactivex.subjects.PublishSubject<GuideModel>> hideGuideSubjectProvider) {
    return new GuideControllerInjector(presenterProvider, guideSubjectProvider, hideGuideSubjectProvider);
  }

  @Override
  public void injectMembers(GuideController instance) {
    // The providers are asked anew on each call, so whether two controllers share a presenter
    // depends on the provider passed in.
    PresenterInjector.setPresenter(instance, presenterProvider.get());
    injectGuideSubject(instance, guideSubjectProvider.get());
    injectHideGuideSubject(instance, hideGuideSubjectProvider.get());
  }

  @InjectedFieldSignature("com.telnono.index.guide.IndexGuideController.guideSubject")
  public static void injectGuideSubject(GuideController instance,
      io.reactivex.subjects.BehaviorSubject<GuideModel> guideSubject) {
    instance.guideSubject = guideSubject;
  }

  @InjectedFieldSignature("com.telnono.index.guide.IndexGuideController.hideGuideSubject")
  public static void injectHideGuideSubject(GuideController instance,
      io.reactivex.subjects.PublishSubject<GuideModel> hideGuideSubject) {
    instance.hideGuideSubject = hideGuideSubject;
  }
}
