/*
 * Fills a FeedBackController's injectable members from four providers, outside any component.
 * injectMembers calls get on each provider and writes the results in a fixed order: presenter
 * first through PresenterInjector, then adapter, click subject and activity. FeedBackComponent
 * also calls the static inject methods, so both paths write the same fields. Nothing is cached
 * here, so whether repeated injections share objects depends on the providers passed in.
 */
package app.feedback.di;

import app.feedback.di.model.ImageItem;
import app.core.controller.PresenterInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;

public final class FeedBackController_MembersInjector implements MembersInjector<FeedBackController> {

  private final Provider<app.base.HostActivity> activityProvider;

  private final Provider<FeedBackPresenter> feedBackControllerProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider;

  private final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider;

  public FeedBackController_MembersInjector(final Provider<FeedBackPresenter> feedBackControllerProvider,
      final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider,
      final Provider<app.base.HostActivity> activityProvider){

    this.activityProvider = activityProvider;
    this.feedBackControllerProvider = feedBackControllerProvider;
    this.imageClickSubjectProvider = imageClickSubjectProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FeedBackController> create(final Provider<FeedBackPresenter> feedBackControllerProvider,
      final Provider<com.drakeet.multitype.MultiTypeAdapter> adapterProvider,
      final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider,
      final Provider<app.base.HostActivity> activityProvider) {

    return new FeedBackController_MembersInjector(feedBackControllerProvider, adapterProvider, imageClickSubjectProvider, activityProvider);
  }

  @InjectedFieldSignature("com.lorvodex.top.feedback.FeedBackController.activity")
  public static void injectActivity(final FeedBackController instance, final app.base.HostActivity activity) {

    // Each static method writes the controller's field directly, so those fields must be visible
    // from this package; the annotation string records which field the method sets.
    instance.activity = activity;
  }

  @InjectedFieldSignature("com.lorvodex.top.feedback.FeedBackController.adapter")
  public static void injectAdapter(final FeedBackController instance, final com.drakeet.multitype.MultiTypeAdapter adapter) {

    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lorvodex.top.feedback.FeedBackController.imageClickSubject")
  public static void injectImageClickSubject(final FeedBackController instance,
      final io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>> imageClickSubject) {

    instance.imageClickSubject = imageClickSubject;
  }

  @java.lang.Override
  public void injectMembers(final FeedBackController instance) {

    // Each get runs here, so a provider that does not cache yields fresh objects for every
    // controller injected.
    PresenterInjector.setPresenter(instance, feedBackControllerProvider.get());

    injectAdapter(instance, adapterProvider.get());

    injectImageClickSubject(instance, imageClickSubjectProvider.get());

    injectActivity(instance, activityProvider.get());
  }
}
