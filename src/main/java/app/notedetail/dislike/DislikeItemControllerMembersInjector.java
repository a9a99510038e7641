/*
 * Fills a DislikeController's injected state from four providers: the presenter, the update-date
 * observable, the lifecycle observable and the click subject, in that order. Unlike the component,
 * it takes ready-made providers from its caller and caches nothing. Whether controllers share
 * values therefore depends only on the providers passed in. injectClicks is static, so
 * DislikeItemComponentImpl can set the field directly with a value it already holds.
 */
package app.notedetail.dislike;

import com.lorvodex.top.entities.DislikeCategoryItem;
import app.recyclerview.inject.LifecycleEvent;
import app.recyclerview.inject.RvItemControllerMembersInjector;
import app.core.controller.PresenterInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import io.reactivex.Observable;
import javax.inject.Provider;
import kotlin.Triple;
import kotlin.Pair;

/**
 * Members injector for DislikeController. The two observables go through
 * RvItemControllerMembersInjector and only clicks is written by this class.
 */
public final class DislikeItemControllerMembersInjector implements MembersInjector<DislikeController> {
  private final Provider<DislikeItemView> controllerProvider;

  private final Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>>> feedbackProvider;

  private final Provider<Observable<Pair<LifecycleEvent, Integer>>> sourceProvider;

  /**
   * Here the click subject comes from the caller's provider, while DislikeItemComponentImpl reads
   * it from its dependency.
   */
  private final Provider<io.reactivex.subjects.PublishSubject<Integer>> clicksProvider;

  public DislikeItemControllerMembersInjector(Provider<DislikeItemView> controllerProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>>> feedbackProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> sourceProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> clicksProvider) {
    this.controllerProvider = controllerProvider;
    this.feedbackProvider = feedbackProvider;
    this.sourceProvider = sourceProvider;
    this.clicksProvider = clicksProvider;
  }

  public static MembersInjector<DislikeController> create(
      Provider<DislikeItemView> controllerProvider,
      Provider<Observable<Triple<kotlin.jvm.functions.Function0<Integer>, DislikeCategoryItem, Object>>> feedbackProvider,
      Provider<Observable<Pair<LifecycleEvent, Integer>>> sourceProvider,
      Provider<io.reactivex.subjects.PublishSubject<Integer>> clicksProvider) {
    return new DislikeItemControllerMembersInjector(controllerProvider, feedbackProvider, sourceProvider, clicksProvider);
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package. The annotation
   * names the field this setter targets.
   */
  @InjectedFieldSignature("com.telnono.notedetail.content.video.dislike.item.DislikeController.clicks")
  public static void injectClicks(DislikeController controller, io.reactivex.subjects.PublishSubject<Integer> clicks) {
    controller.clicks = clicks;
  }

  @Override
  public void injectMembers(DislikeController instance) {
    // Each provider's get runs once per call. This method adds no null check of its own, unlike
    // the component's path for the click subject.
    PresenterInjector.setPresenter(instance, controllerProvider.get());
    RvItemControllerMembersInjector.injectUpdateDateObservable(instance, feedbackProvider.get());
    RvItemControllerMembersInjector.injectLifecycleObservable(instance, sourceProvider.get());
    injectClicks(instance, clicksProvider.get());
  }
}
