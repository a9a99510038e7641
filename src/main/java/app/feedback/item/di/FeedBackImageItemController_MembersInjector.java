/*
 * Fills an ImageItemController from four providers without a component, in this order: the
 * presenter through PresenterInjector, the update-data and lifecycle observables through
 * RvItemControllerMembersInjector, and the click subject through its own static method.
 * FeedBackImageItemComponent reads the click subject from its dependency instead, while this path
 * takes it from a provider, so callers decide whether instances are shared.
 */
package app.feedback.item.di;

import app.feedback.di.model.ImageItem;
import app.core.controller.PresenterInjector;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class FeedBackImageItemController_MembersInjector implements MembersInjector<ImageItemController> {

  private final Provider<BannerImageHolder> feedBackControllerProvider;

  private final Provider<io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>>> itemStreamProvider;

  private final Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> itemSubjectProvider;

  private final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider;

  /**
   * The constructor and create take the providers in the same order that injectMembers uses them.
   */
  public FeedBackImageItemController_MembersInjector(
      final Provider<BannerImageHolder> feedBackControllerProvider,
      final Provider<io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>>> itemStreamProvider,
      final Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> itemSubjectProvider,
      final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider){

    this.feedBackControllerProvider = feedBackControllerProvider;
    this.itemStreamProvider = itemStreamProvider;
    this.itemSubjectProvider = itemSubjectProvider;
    this.imageClickSubjectProvider = imageClickSubjectProvider;
  }

  public static MembersInjector<ImageItemController> create(
      final Provider<BannerImageHolder> feedBackControllerProvider,
      final Provider<io.reactivex.Observable<Triple<Function0<Integer>, ImageItem, Object>>> itemStreamProvider,
      final Provider<io.reactivex.Observable<Pair<LifecycleEvent, Integer>>> itemSubjectProvider,
      final Provider<io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>>> imageClickSubjectProvider) {

    return new FeedBackImageItemController_MembersInjector(feedBackControllerProvider, itemStreamProvider, itemSubjectProvider, imageClickSubjectProvider);
  }

  /**
   * Writes the controller's field directly, so the field must be visible from this package;
   * FeedBackImageItemComponent calls this method too, so both paths set the same field.
   */
  @InjectedFieldSignature("app.feedback.item.di.ImageItemController.imageClickSubject")
  public static void injectImageClickSubject(final ImageItemController instance,
      final io.reactivex.subjects.PublishSubject<Pair<Integer, ImageItem>> imageClickSubject) {

    instance.imageClickSubject = imageClickSubject;
  }

  @java.lang.Override
  public void injectMembers(final ImageItemController instance) {

    // Every provider is asked once per call, so injecting one controller twice replaces all four
    // values with whatever the providers return the second time.
    PresenterInjector.setPresenter(instance, feedBackControllerProvider.get());

    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, itemStreamProvider.get());

    RvItemControllerMembersInjector.injectLifecycleObservable(instance, itemSubjectProvider.get());

    injectImageClickSubject(instance, imageClickSubjectProvider.get());
  }
}
